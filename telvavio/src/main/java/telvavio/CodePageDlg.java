/*
 * Shows a modal table of organizations with a code page column, lets the user pick a code page for
 * each, and hands the chosen values back through the shared static DBFixer.OrgList. The
 * constructor builds the table over an OrganizationReportData model, fills it from orgs through
 * getDBConnection, and opens the dialog only when that call does not report an empty list. Because
 * the dialog is modal, setVisible(true) blocks until OK hides it or the close handler disposes it.
 * OK turns each row's combo label into a number through getcodepage, while a confirmed window
 * close sets the loaded organizations to 1252 instead.
 */
package telvavio;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.Connection;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

public class CodePageDlg extends JDialog

{
  protected JTable          m_table;
  protected OrganizationReportData m_data;
  protected JLabel            m_title;
  public Connection connection = null;
  protected Vector orgs;
  /**
   * The number of rows getDBConnection has loaded; the close handler walks this many rows rather
   * than orgs.size().
   */
  int counter = 0;

 /**
  * Fills the table from orgs only when connection is open and writable; otherwise it prints a
  * message and loads nothing. It returns true only when the connection passed that check and orgs
  * was empty, which tells the constructor not to show the dialog. A failed check or an exception
  * returns false, so the dialog still opens, with an empty table.
  */
 public boolean getDBConnection()
 {
   boolean empty = false;
	try
	{

    if (connection == null || connection.isClosed() || connection.isReadOnly())
    {
         System.out.println("Error in Database Connection");
    }
    else
    {
     for(int i =0; i< orgs.size(); i++)
     {
       OrganizationData orgData = (OrganizationData) orgs.elementAt(i);
       m_data.insert(orgData);


       // Each insert is announced to the table as a one-row INSERT event at index i. Rows
       // therefore appear in the same order as orgs, so row i belongs to orgs element i, which the
       // OK handler relies on.
       m_table.tableChanged(new TableModelEvent(m_data,i,i,TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
       counter ++;
     }
     m_table.setModel(m_data);
     if (orgs.size() == 0) empty = true;
   }
  }
   catch (Exception e)
    {
         System.out.println("Exception During Version45--> updateOrgHeaderTable :"+e.getMessage());
    }
    return empty;
 }

  public CodePageDlg(JFrame frame, Connection con, Vector iorgs )
  {
    super(frame, "CodePage Upgrade", true );

    connection = con;
    orgs = iorgs;
     // Closing goes through the WindowAdapter below, so the user must confirm before the window
     // goes away.
     setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);


    setSize(570, 400);
    this.getContentPane().setLayout(new BorderLayout(10,10));
    m_data = new OrganizationReportData(this);
    m_table = new JTable();

    // Columns are added by hand in the loop below, one per model column, so the code page column
    // can get a combo box editor while every other column gets a read-only text field.
    m_table.setAutoCreateColumnsFromModel(false);
    m_table.setModel(m_data);
    m_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    for (int k = 0; k < m_data.m_columns.length; k++)
    {
      TableCellEditor editor = null;

      if (k==OrganizationReportData.COL_CPAGE)
      {
        JComboBox JCombo = new JComboBox(m_data.CODEPAGES);
        JCombo.setSelectedIndex(0);
        editor = new DefaultCellEditor(JCombo);

     }
     else
     {
       JTextField textF = new JTextField();
       textF.setEditable(false);
       editor = new DefaultCellEditor(textF);

      }

      TableColumn column = new TableColumn(k, m_data.m_columns[k].m_width, null, editor);
      m_table.addColumn(column);
    }

    JTableHeader header = m_table.getTableHeader();
    header.setUpdateTableInRealTime(false);

    JScrollPane ps =  new JScrollPane();
    ps.setSize(550,150);
    ps.getViewport().add(m_table);
    this.getContentPane().add(ps,BorderLayout.CENTER);



    JPanel p = new JPanel();
    p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));

    JButton bt = new JButton("OK");
    bt.setMnemonic('a');
    bt.setAlignmentY(0.5f);
    ActionListener lst = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
      	DBFixer.OrgList = new Vector();
        for(int i =0;i<orgs.size(); i++)
        {
          OrganizationData OData = (OrganizationData) orgs.elementAt(i);
          // Row i is read back as the label shown in the code page column; the cast needs the cell
          // to hold a String.
          OData.m_CodePage = getcodepage((String)m_table.getValueAt(i, OrganizationReportData.COL_CPAGE));
          DBFixer.OrgList.addElement(OData);
        }
                  // Hiding rather than disposing ends the modal wait in the constructor.
                  setVisible(false);
      }
    };
    bt.addActionListener(lst);
    p.add(bt, BorderLayout.EAST);

   this.getContentPane().add(p,BorderLayout.SOUTH);
   JLabel Title = new JLabel("Please choose codepage for exisiting organizations");
   this.getContentPane().add(Title,BorderLayout.NORTH);
   WindowListener wndCloser = new WindowAdapter()
   {
    public void windowClosing(WindowEvent e)
    {
    	String message = "Organization codepages will not be upgraded. Are you sure you want to exit?";
    	int result = JOptionPane.showConfirmDialog(CodePageDlg.this, message,
    			"Warning", JOptionPane.YES_NO_OPTION);
    	if(result == JOptionPane.YES_OPTION)
      {
         // Each of the counter organizations listed from orgs is set to 1252 and collected in
         // DBFixer.OrgList, as the OK listener does.
         DBFixer.OrgList = new Vector();
         for(int i = 0; i< counter; i++)
         {
           OrganizationData OData = (OrganizationData) orgs.elementAt(i);
           OData.m_CodePage = CODE_PAGE.windows_1252;
           DBFixer.OrgList.addElement(OData);

         }

    	 CodePageDlg.this.dispose();

      }
    }
    };
    addWindowListener(wndCloser);



  // Loading runs after all listeners are attached and before the dialog is shown, because a modal
  // setVisible(true) blocks until the dialog is closed.
  boolean empty = getDBConnection();
  if (empty) return;

  setVisible(true);

  }

  // Maps a combo box label to its code page; unknown labels fall back to 1252.
  public int getcodepage(String label)
  {
     // Labels must match character for character apart from case, including the two spaces after
     // the three-digit numbers; a label with one space falls through to the 1252 default.
     if (label.equalsIgnoreCase("1252 - Latin"))
     {
       return (CODE_PAGE.windows_1252);
     }
      if (label.equalsIgnoreCase("1255 - Hebrew"))
     {
       return (CODE_PAGE.windows_1255);
     }
     if (label.equalsIgnoreCase("1256 - Arabic"))
     {
      return (CODE_PAGE.windows_1256);
     }
     if (label.equalsIgnoreCase("932  - Japanese"))
     {
      return (CODE_PAGE.Shift_JIS);
     }
     if (label.equalsIgnoreCase("936  - Chinese (Simplified)"))
     {
      return (CODE_PAGE.windows_936);
     }
     if (label.equalsIgnoreCase("949  - Korean"))
     {
      return (CODE_PAGE.windows_949);
     }
     if (label.equalsIgnoreCase("950  - Chinese (Traditional)"))
     {
      return (CODE_PAGE.Big5);
     }


    return (CODE_PAGE.windows_1252);

  }
}
