-- Stand-in database: the tables of schema WFBPR that the 424 upgrade patch checks and repairs,
-- with a few organizations. The columns stand in the order DBFixer reads them.
CREATE SCHEMA WFBPR;
CREATE TABLE WFBPR.ORGTABLE (ORG_ID INT PRIMARY KEY, ORG_NAME VARCHAR(64) NOT NULL, VERSION INT NOT NULL);
CREATE TABLE WFBPR.ORG_HEADERTABLE (ORG_ID INT PRIMARY KEY REFERENCES WFBPR.ORGTABLE, CODE_PAGE INT NOT NULL);
INSERT INTO WFBPR.ORGTABLE VALUES (1, 'Finance', 43), (2, 'Sales', 44), (3, 'Support', 43), (4, 'Research', 44);
-- 0 and 437 are no code page that CODE_PAGE knows.
INSERT INTO WFBPR.ORG_HEADERTABLE VALUES (1, 1252), (2, 0), (3, 65001), (4, 437);
