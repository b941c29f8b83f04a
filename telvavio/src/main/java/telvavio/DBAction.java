/*
 * A small frame with Repair, Validate and Close buttons that drives a DBFixer against the database
 * described by the login values passed to the constructor. Validate asks DBFixer for two lists of
 * problem organizations and shows both in one message. Repair opens a connection through
 * localConnectionManager, runs both repair steps in one transaction and commits, or rolls back on
 * an exception, and releases the connection in a finally block. Each button reaches its handler
 * through a small adapter class at the end of the file.
 */
package telvavio;

import com.dranetor.wfbpr.db.localConnectionManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;


public class DBAction extends JFrame
{
    String user_name = null;
    String user_password = null;
    /**
     * Selects the driver in getDriver; -1 or any value other than the three type constants falls
     * back to the DB2 driver name.
     */
    int    databaseType = -1;
    String srcUrl = null;
    localConnectionManager connectionManager = null;

  public final static int DB2 = 1;
  public final static int SQLSERVER = 2;
  public final static int ORACLE = 3;


  JPanel jPanel1 = new JPanel();
  TitledBorder titledBorder1;
  Border border1;
  TitledBorder titledBorder2;
  JLabel jLabel1 = new JLabel();
  JButton validateButton = new JButton();
  JButton closeButton = new JButton();
  JButton repairButton = new JButton();


  /**
   * Only stores the login values and builds the buttons; no connection is opened here.
   */
  public DBAction(String user_name, String user_password, int databaseType, String srcUrl)
  {
    try
    {
        this.user_name = user_name;
        this.user_password = user_password;
        this.databaseType = databaseType;
        this.srcUrl = srcUrl;
        jbInit();
    }
   catch(Exception e)
   {
     e.printStackTrace();
     JOptionPane.showMessageDialog(this,"Organization List can't be Loaded due to  : "+e.getMessage());
     setVisible(false);
   }
  }
  private void jbInit()
    {
      this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);

      this.getContentPane().setLayout(new FlowLayout());

      this.setBounds(100,100,300,100);
      this.setTitle("424 Database Upgrade Patch");

      validateButton.setText("Validate");
      validateButton.addActionListener(new DBAction_validateButton_actionAdapter(this));
      closeButton.setText("Close");
      closeButton.addActionListener(new DBAction_closeButton_actionAdapter(this));
      repairButton.setText("Repair");
      repairButton.addActionListener(new DBAction_repairButton_actionAdapter(this));

      // The panel uses FlowLayout, which places components in the order added, so the buttons run
      // Repair, Validate, Close from left to right.
      JPanel buttonPanel = new JPanel(new FlowLayout());
      buttonPanel.setSize(20, 20);
      buttonPanel.add(repairButton, BorderLayout.NORTH);
      buttonPanel.add(validateButton, BorderLayout.CENTER);
      buttonPanel.add(closeButton, BorderLayout.SOUTH);

      this.getContentPane().add(buttonPanel,BorderLayout.CENTER);

      this.setResizable(false);

    }

  /**
   * Builds a fresh DBFixer on each click from the stored login values. When both lists are empty
   * the message says nothing is invalid; otherwise it lists each entry of the first list by
   * toString and each of the second by m_OrgName, one per line. Any exception is shown as an error
   * dialog.
   */
  void validateButton_actionPerformed(ActionEvent e)
  {
      try
      {
          DBFixer dbfixer = new DBFixer(this.user_name, this.user_password, this.srcUrl, this.databaseType);
          Vector result = dbfixer.validate();
          Vector result2 = dbfixer.validate2();

          String str_res = "";
          if((result.size() == 0) && (result2.size() == 0))
          {
              str_res = "There are no invalid 422 organizations";
          }

          for(int i =0; i< result.size(); i++)
          {
              str_res += "Invalid Organization Version: " + result.elementAt(i).toString() + "\n";
          }

          for(int i=0; i< result2.size(); i++)
          {
              str_res += "Invalid CodePage: " + ((OrganizationData) result2.elementAt(i)).m_OrgName + "\n";
          }
          JOptionPane.showMessageDialog(this,str_res,"Informaion",JOptionPane.INFORMATION_MESSAGE);
      }
      catch(Exception e1)
      {
          e1.printStackTrace();
          JOptionPane.showMessageDialog(this,e1.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
      }
  }
  /**
   * Runs in two stages. The first only sets up the manager and gets a connection, returning early
   * with an error dialog if that fails, so the second stage always has a non-null connection.
   * repair runs before repair2, which gets the current validate2 list, the same connection and
   * this frame, and both share one transaction that is committed only after both succeed.
   */
  void repairButton_actionPerformed(ActionEvent e)
  {
        Connection con = null;
        try
        {
            this.connectionManager = new localConnectionManager(getDriver(), srcUrl, user_name, user_password);
            con = getConnection();
            if(con == null)
            {
                throw new Exception("Connection couldn't be established...");
            }
        }
        catch(Exception e1)
        {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this,e1.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
            return;
        }
        try
        {
            DBFixer dbfixer = new DBFixer(this.user_name, this.user_password, this.srcUrl, this.databaseType);
            dbfixer.repair(con);
            dbfixer.repair2(dbfixer.validate2(), con, this);

            con.commit();

            JOptionPane.showMessageDialog(this,"Repair completed successfully","Informaion",JOptionPane.INFORMATION_MESSAGE);
        }
        catch(Exception e1)
        {
            try
            {
                // Undoes whatever repair or repair2 wrote before the failure, since nothing is
                // committed until both finish.
                con.rollback();
            }
            catch(Exception e2)
            {
                e2.printStackTrace();
            JOptionPane.showMessageDialog(this,e1.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
            }
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this,e1.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
        }
        finally
        {
            // Runs whether the second stage succeeds or fails, handing the connection back to the
            // manager.
            releaseConnection(con);
        }
  }
  void closeButton_actionPerformed(ActionEvent e)
  {
      dispose();
      // Exits the JVM with status -1 after disposing, so Close ends the program, not just the
      // window.
      System.exit(-1);
    }

    /**
     * Returns null until Repair has created the manager.
     */
    private Connection getConnection()
    {
        System.out.println("Will Establish Connection ...");
        if(this.connectionManager != null)
            return this.connectionManager.getConnection();
        else
            return null;
    }

    private void releaseConnection(Connection con)
    {
        System.out.println("Will Release Connection ...");
        if(this.connectionManager != null)
            this.connectionManager.releaseConnection(con);
    }

    /**
     * Maps databaseType to a JDBC driver class name for localConnectionManager; for example
     * SQLSERVER (2) gives the second name, and an unknown value gives the same name as DB2.
     */
    private String getDriver()
    {
        switch(databaseType)
        {
            case DB2:
                    return "COM.ibm.db2.jdbc.app.DB2Driver";
            case SQLSERVER:
                    return "com.microsoft.jdbc.sqlserver.SQLServerDriver";
            case ORACLE:
                    return "oracle.jdbc.driver.OracleDriver";
            default:
                    return "COM.ibm.db2.jdbc.app.DB2Driver";
        }
    }
}

/**
 * Forwards Validate clicks to the frame's handler; the Repair and Close adapters below do the same
 * for their buttons.
 */
class DBAction_validateButton_actionAdapter implements java.awt.event.ActionListener {
  DBAction adaptee;

  DBAction_validateButton_actionAdapter(DBAction adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.validateButton_actionPerformed(e);
  }
}

class DBAction_repairButton_actionAdapter implements java.awt.event.ActionListener {
  DBAction adaptee;

  DBAction_repairButton_actionAdapter(DBAction adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.repairButton_actionPerformed(e);
  }
}



class DBAction_closeButton_actionAdapter implements java.awt.event.ActionListener {
  DBAction adaptee;

  DBAction_closeButton_actionAdapter(DBAction adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.closeButton_actionPerformed(e);
  }
}
