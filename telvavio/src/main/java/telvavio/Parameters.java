/*
 * Shows a fixed-layout Swing frame that collects a user name, password, database type and database
 * URL. Choosing a type in the combo box writes a default URL for it. Enter in any field, or the OK
 * button, validates the four inputs, passes them to a new DBAction window, shows that window and
 * hides this frame. The key adapters route keys typed in the fields and the frame to one handler,
 * and the Close button or Escape ends the JVM.
 */
package telvavio;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class Parameters extends JFrame {
	public final static String COPYRIGHT = "Licensed Material - Property of IBM 5724-D40 (c) Copyright IBM Corp. 199x, 2002.  All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	JPanel parametersPanel = new JPanel();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	TitledBorder titledBorder3;
	TitledBorder parametersBorder;
	JLabel userNameLabel = new JLabel();
	JTextField user_name = new JTextField();
	JLabel passwordLabel = new JLabel();
	JPasswordField password = new JPasswordField();
	JLabel databaseLabel = new JLabel();
	JComboBox database = new JComboBox<>();
	JTextField sourceUrl = new JTextField();
	JLabel sourceUrlLabel = new JLabel();
	JButton ok = new JButton();
	JButton close = new JButton();

	/**
	 * jbInit must run before fillDatabaseTypes because it registers the item listener. Adding the
	 * first item to the empty combo box then selects it and fires an item event that fills in the
	 * DB2 URL. A failure in either step is only printed, and the frame is still built.
	 */
	public Parameters() {
	   
		try {  
			jbInit();
			fillDatabaseTypes ();
		}
		catch(Exception e) {
			
			e.printStackTrace();
		}
	}

	public static void main (String s[])
	{
	   Parameters parameters = new Parameters ();
	   parameters.setVisible (true);
	}
	/**
	 * Every component is placed with absolute bounds in null layouts. The fixed 470 by 380 size
	 * and the resize lock keep the panel (y 21 to 291) and the buttons at y 301 in view.
	 */
	private void jbInit() throws Exception {
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setResizable(false);
		setSize(470, 380);
		addKeyListener(new Parameters_this_keyAdapter(this));
		ok.setBounds(new Rectangle(93, 301, 115, 31));
		ok.setText("OK");
		ok.addKeyListener(new Parameters_ok_keyAdapter(this));
		ok.addActionListener(new Parameters_ok_actionAdapter(this));
		close.setBounds(new Rectangle(263, 301, 115, 31));
		close.setText("Close");
		close.addActionListener(new Parameters_close_actionAdapter(this));

		database.addItemListener(new Parameters_database_itemAdapter(this));
		user_name.addKeyListener(new Parameters_user_name_keyAdapter(this));
		password.addKeyListener(new Parameters_password_keyAdapter(this));
		database.addKeyListener(new Parameters_database_keyAdapter(this));
		sourceUrl.addKeyListener(new Parameters_sourceUrl_keyAdapter(this));
		parametersPanel.add(sourceUrlLabel, null);
		parametersPanel.add(userNameLabel, null);
		parametersPanel.add(passwordLabel, null);
		parametersPanel.add(databaseLabel, null);
		parametersPanel.add(sourceUrl, null);
		parametersPanel.add(user_name, null);
		parametersPanel.add(password, null);
		parametersPanel.add(database, null);
		getContentPane().add(close, null);
		getContentPane().add(ok, null);
		titledBorder1 = new TitledBorder("");
		titledBorder2 = new TitledBorder("");
		titledBorder3 = new TitledBorder("");
		parametersBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Enter connection parameters:");
		this.setForeground(Color.black);
		this.setLocale(Locale.getDefault());
		this.setState(Frame.NORMAL);
		this.setTitle("Connection Parameters");
		getContentPane().setLayout(null);
		parametersPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		parametersPanel.setBorder(parametersBorder);
		parametersPanel.setDebugGraphicsOptions(0);
		parametersPanel.setBounds(new Rectangle(13, 21, 438, 270));
		parametersPanel.setLayout(null);
		userNameLabel.setText("User name :");
		userNameLabel.setBounds(new Rectangle(19, 31, 144, 21));
		user_name.setText("");
		user_name.setBounds(new Rectangle(166, 27, 260, 32));
		passwordLabel.setText("Password :");
		passwordLabel.setBounds(new Rectangle(19, 89, 142, 24));
		password.setText("");
		password.setBounds(new Rectangle(166, 86, 260, 32));
		databaseLabel.setText("Database type :");
		databaseLabel.setBounds(new Rectangle(19, 151, 138, 25));
		database.setBounds(new Rectangle(166, 147, 260, 32));
		sourceUrl.setText("");
		sourceUrl.setBounds(new Rectangle(166, 210, 260, 32));
		sourceUrlLabel.setText("Database URL :");
		sourceUrlLabel.setBounds(new Rectangle(19, 213, 141, 32));
		getContentPane().add(parametersPanel, null);
	}



	/**
	 * Checks name, password and URL in that order and throws on the first one that is null or only
	 * whitespace, so one message shows at a time. That message becomes the error dialog text in
	 * ok_pressed. Values that pass are used untrimmed.
	 */
	private boolean check_Parameters() throws Exception 	{
	String name,user_password;
	String srcUrl;
		name = user_name.getText();
		user_password = String.valueOf(password.getPassword());
		srcUrl = sourceUrl.getText();

		if (name==null || name.trim().length()==0 ) 
		{
			throw (new Exception ("User Name can't be empty"));
		} 
		if (user_password==null || user_password.trim().length()==0) 
		{
			throw (new Exception ("User Password can't be empty"));
		} 
		if (srcUrl==null || srcUrl.trim().length()==0) 
		{
			throw (new Exception ("Database URL can't be empty"));
		} 
		return true;
	}



	/**
	 * These three strings must match the literals compared in getDatabaseType and
	 * database_itemStateChanged. A different spelling maps to DB2 and leaves the URL unchanged.
	 */
	private void fillDatabaseTypes()
	{
		database.addItem("DB2");
		database.addItem("SQLServer");
		database.addItem("Oracle");
	}

	/**
	 * Maps the selected combo text to a DBFixer constant; no selection or unknown text gives DB2.
	 */
	private int getDatabaseType()
	{
		String databaseItem = (String)database.getSelectedItem();
		if (databaseItem == null) return DBFixer.DB2;
		else if (databaseItem.equals("DB2")) return DBFixer.DB2;
		else if (databaseItem.equals("SQLServer")) return DBFixer.SQLSERVER;
		else if (databaseItem.equals("Oracle")) return DBFixer.ORACLE;
		else return DBFixer.DB2; 
	}


	/**
	 * Runs on every item event, including the deselect of the old item. Each time it writes the
	 * URL template for the current selection, replacing any URL the user typed.
	 */
	void database_itemStateChanged(ItemEvent e) {
		String databaseItem = (String)database.getSelectedItem();
		if (databaseItem == null) return;
		if (databaseItem.equals("DB2"))
		{
			sourceUrl.setText("jdbc:db2:BPR");
			return;
		}
		if (databaseItem.equals("SQLServer"))
		{
			sourceUrl.setText("jdbc:microsoft:sqlserver://127.0.0.1:1433;DatabaseName=BPR;");
			return;
		}
		if (databaseItem.equals("Oracle"))
		{
			sourceUrl.setText("jdbc:oracle:thin:@127.0.0.1:1521:BPRORA1");
			return;
		}
	}

	void ok_actionPerformed(ActionEvent e) {
		ok_pressed();
	}

	/**
	 * Exits the whole JVM with status -1, unlike Escape in handle_key, which exits with 0.
	 */
	void close_actionPerformed(ActionEvent e) {

		System.exit (-1);
	}

	/**
	 * Validation runs before the DBAction window is built, so blank input never reaches it. On an
	 * exception from either step the stack trace is printed, its message is shown in an error
	 * dialog, and this frame stays open. On success the frame is only hidden, not disposed.
	 */
	void ok_pressed()
	{
		try {

			check_Parameters ();

			DBAction dbaction = new DBAction (	user_name.getText(),
								String.valueOf(password.getPassword()), 
							  	getDatabaseType(), 
								sourceUrl.getText()
							);
			dbaction.setVisible(true);
			setVisible (false);
		}
                
                
		catch (Exception ex)
		{
			ex.printStackTrace ();

			String msg = ex.getMessage ();
			JOptionPane.showMessageDialog (this, msg, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}


		
		/**
		 * A typed Enter key delivers '\n', and VK_ESCAPE equals the Escape character. So Enter
		 * acts as OK and Escape exits with status 0.
		 */
		void handle_key (char keyChar) {
			
			if (keyChar == '\n') ok_pressed ();
			if (keyChar == KeyEvent.VK_ESCAPE) System.exit(0);
		}
	
	void user_name_keyTyped(KeyEvent e) {
		handle_key (e.getKeyChar ());
	}

	void password_keyTyped(KeyEvent e) {
		handle_key (e.getKeyChar ());
	}

	void this_keyTyped(KeyEvent e) {
		handle_key (e.getKeyChar ());
	}

	void database_keyTyped(KeyEvent e) {
		handle_key (e.getKeyChar ());
	}

	void sourceUrl_keyTyped(KeyEvent e) {
		handle_key (e.getKeyChar ());
	}


}
