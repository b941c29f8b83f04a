/*
 * Table model that shows the OrganizationData rows in m_vector as two columns, organization name
 * and code page. The code page is stored as an index into CODEPAGES and is shown and edited as its
 * label.
 */
package telvavio;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

class OrganizationReportData extends AbstractTableModel
{
		public static final ColumnData m_columns[] = {
		new ColumnData("Organization", 80, JLabel.LEFT),
		new ColumnData("CodePage", 40, JLabel.LEFT)
		};
		
		public static final int COL_ORG = 0;
		public static final int COL_CPAGE = 1;
		
		
		
		public static final String[] CODEPAGES = {
		"1252 - Latin",
		"1255 - Hebrew",
		"1256 - Arabic",
		"932  - Japanese",
		"936  - Chinese (Simplified)",
		"949  - Korean",
		"950  - Chinese (Traditional)"
		};
		
		protected CodePageDlg m_parent;
		public Vector m_vector;

		public OrganizationReportData(CodePageDlg parent) {
		m_parent = parent;
		m_vector = new Vector();
		}
		public int getRowCount() { 
		return m_vector==null ? 0 : m_vector.size();
		}

		public int getColumnCount() { 
		return m_columns.length;
		}

		public String getColumnName(int column) { 
		return m_columns[column].m_title;
		}

		public boolean isCellEditable(int nRow, int nCol){
		return true;
		}

		/**
		 * Rows outside 0..getRowCount()-1 and unknown columns give an empty string. m_CodePage
		 * must lie in 0..6 to index CODEPAGES.
		 */
		public Object getValueAt(int nRow, int nCol) {
		if (nRow < 0 || nRow>=getRowCount())
			return "";
		OrganizationData row = (OrganizationData)m_vector.elementAt(nRow);
		switch (nCol) {
			case COL_ORG:  return row.m_OrgName;
			case COL_CPAGE: return CODEPAGES[row.m_CodePage];
		}

		return "";
	}

	/**
	 * Code page text is mapped back to its index by exact match: for example "949  - Korean", with
	 * two spaces, gives 5. Text that matches no label leaves m_CodePage as it was.
	 */
	public void setValueAt(Object value, int nRow, int nCol)
	{
		if (nRow < 0 || nRow>=getRowCount())
			return;
		OrganizationData row = (OrganizationData)m_vector.elementAt(nRow);
		String svalue = value.toString();

		switch (nCol)
		{
			case COL_ORG:  
				row.m_OrgName = svalue; 
				break;
			case COL_CPAGE:
				for ( int k=0; k<CODEPAGES.length; k++ )
				{
					if ( svalue.equals(CODEPAGES[k]) )
					{
						row.m_CodePage = k;
						break;
					}
				}
				break;
		}
	}



	public void insert(OrganizationData row) {
		m_vector.addElement(row);
	}

	public boolean delete(int row) {
		if (row<0 || row>=m_vector.size())
			return false;
		m_vector.remove(row);
		return true;
	}
}
