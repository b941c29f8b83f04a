/*
 * Mutable row for one organization: ID, name and an index into OrganizationReportData.CODEPAGES.
 */
package telvavio;

public class OrganizationData {
	public int m_OrgID;
	public String m_OrgName;
	public int m_CodePage;


	public OrganizationData(int OrgID, String OrgName, int CodePage) {
		m_OrgID = OrgID;
		m_OrgName = OrgName;
		m_CodePage = CodePage;
	}
}
