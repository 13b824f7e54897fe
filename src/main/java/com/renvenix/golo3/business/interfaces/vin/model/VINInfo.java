/*
 * Holds the vehicle-model record returned by the VIN lookup. Every attribute is a String with a
 * plain getter and setter, so prices, years, displacement and speeds arrive unparsed, and any
 * numeric conversion or validation is up to the caller. The class is Serializable, so instances
 * can be passed between Android components or written to a stream.
 */
package com.renvenix.golo3.business.interfaces.vin.model;

import java.io.Serializable;

/**
 * vin车型信息实体
 */
public class VINInfo implements Serializable {
	
	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable as long as the field
	 * set stays compatible; change it only when the serialized form stops being compatible.
	 */
	private static final long serialVersionUID = 7102108856152921006L;
	
	/* 厂家 */
	private String CJ;
	
	/* 车型 */
	private String CX;
	
	/**
	 * Fields are named in upper case to match the response keys one-to-one, so renaming a field
	 * changes which key it binds to and can leave it null.
	 */
	private String XSMC;
	
	private String JB;
	
	private String PFBZ;

	/* 排量 */
	private String PL;
	
	private String NK;
	
	/* 指导价格 */
	private String ZDJG;
	
	/**
	 * SSNF and SSYF are separate Strings, and nothing combines or checks them together.
	 */
	private String SSNF;
	
	private String SSYF;
	
	/* 生产年份 */
	private String SCNF;
	
	/* 停产年份 */
	private String TCNF;
	
	/**
	 * As with the other fields, no default is set, so any attribute missing from the response
	 * stays null.
	 */
	private String GB;
	
	private String QGRJ;
	
	private String JQXS;
	
	/* 燃油类型 */
	private String RYLX;
	
	private String RYBH;
	
	private String GL;
	
	private String NJ;
	
	private String NJZS;
	
	private String YSB;
	
	private String GYFS;
	
	/* 综合工况油耗 */
	private String ZHGKYH;
	
	/* 最高时速 */
	private String ZGSS;
	
	private String BSQLX;
	
	private String DWS;
	
	private String ZJ;
	
	private String ZBZL;
	
	private String QYXRJ;
	
	/**
	 * QLTGG, HLTGG, QLGGG, HLGGG and BTGG are separate Strings with no shared format enforced.
	 */
	private String QLTGG;
	
	private String HLTGG;
	
	private String QLGGG;
	
	private String HLGGG;
	
	private String BTGG;

	/**
	 * The accessors appear in a different order from the field declarations, so match a getter to
	 * its field by name, not by position.
	 */
	public String getCJ() {
		return CJ;
	}

	/**
	 * Setter parameters use a lower-case first letter, such as cJ, so that the plain assignment
	 * targets the upper-case field without needing this.
	 */
	public void setCJ(String cJ) {
		CJ = cJ;
	}

	public String getCX() {
		return CX;
	}

	public void setCX(String cX) {
		CX = cX;
	}

	public String getXSMC() {
		return XSMC;
	}

	public void setXSMC(String xSMC) {
		XSMC = xSMC;
	}

	public String getNK() {
		return NK;
	}

	public void setNK(String nK) {
		NK = nK;
	}

	public String getPFBZ() {
		return PFBZ;
	}

	public void setPFBZ(String pFBZ) {
		PFBZ = pFBZ;
	}

	public String getJB() {
		return JB;
	}

	public void setJB(String jB) {
		JB = jB;
	}

	public String getZDJG() {
		return ZDJG;
	}

	public void setZDJG(String zDJG) {
		ZDJG = zDJG;
	}

	public String getSSNF() {
		return SSNF;
	}

	public void setSSNF(String sSNF) {
		SSNF = sSNF;
	}

	public String getSSYF() {
		return SSYF;
	}

	public void setSSYF(String sSYF) {
		SSYF = sSYF;
	}

	public String getSCNF() {
		return SCNF;
	}

	public void setSCNF(String sCNF) {
		SCNF = sCNF;
	}

	public String getTCNF() {
		return TCNF;
	}

	public void setTCNF(String tCNF) {
		TCNF = tCNF;
	}

	public String getGB() {
		return GB;
	}

	public void setGB(String gB) {
		GB = gB;
	}

	public String getQGRJ() {
		return QGRJ;
	}

	public void setQGRJ(String qGRJ) {
		QGRJ = qGRJ;
	}

	public String getPL() {
		return PL;
	}

	public void setPL(String pL) {
		PL = pL;
	}

	public String getJQXS() {
		return JQXS;
	}

	public void setJQXS(String jQXS) {
		JQXS = jQXS;
	}

	public String getRYLX() {
		return RYLX;
	}

	public void setRYLX(String rYLX) {
		RYLX = rYLX;
	}

	public String getRYBH() {
		return RYBH;
	}

	public void setRYBH(String rYBH) {
		RYBH = rYBH;
	}

	public String getGL() {
		return GL;
	}

	public void setGL(String gL) {
		GL = gL;
	}

	public String getNJ() {
		return NJ;
	}

	public void setNJ(String nJ) {
		NJ = nJ;
	}

	public String getNJZS() {
		return NJZS;
	}

	public void setNJZS(String nJZS) {
		NJZS = nJZS;
	}

	public String getYSB() {
		return YSB;
	}

	public void setYSB(String ySB) {
		YSB = ySB;
	}

	public String getGYFS() {
		return GYFS;
	}

	public void setGYFS(String gYFS) {
		GYFS = gYFS;
	}

	public String getZHGKYH() {
		return ZHGKYH;
	}

	public void setZHGKYH(String zHGKYH) {
		ZHGKYH = zHGKYH;
	}

	public String getZGSS() {
		return ZGSS;
	}

	public void setZGSS(String zGSS) {
		ZGSS = zGSS;
	}

	public String getBSQLX() {
		return BSQLX;
	}

	public void setBSQLX(String bSQLX) {
		BSQLX = bSQLX;
	}

	public String getDWS() {
		return DWS;
	}

	public void setDWS(String dWS) {
		DWS = dWS;
	}

	public String getZJ() {
		return ZJ;
	}

	public void setZJ(String zJ) {
		ZJ = zJ;
	}

	public String getZBZL() {
		return ZBZL;
	}

	public void setZBZL(String zBZL) {
		ZBZL = zBZL;
	}

	public String getQYXRJ() {
		return QYXRJ;
	}

	public void setQYXRJ(String qYXRJ) {
		QYXRJ = qYXRJ;
	}

	public String getQLTGG() {
		return QLTGG;
	}

	public void setQLTGG(String qLTGG) {
		QLTGG = qLTGG;
	}

	public String getHLTGG() {
		return HLTGG;
	}

	public void setHLTGG(String hLTGG) {
		HLTGG = hLTGG;
	}

	public String getQLGGG() {
		return QLGGG;
	}

	public void setQLGGG(String qLGGG) {
		QLGGG = qLGGG;
	}

	public String getHLGGG() {
		return HLGGG;
	}

	public void setHLGGG(String hLGGG) {
		HLGGG = hLGGG;
	}

	public String getBTGG() {
		return BTGG;
	}

	public void setBTGG(String bTGG) {
		BTGG = bTGG;
	}
	

}
