/*
 * Pairs a charge subject code with its name, both strings stored as given, with plain getters and
 * setters and no validation.
 */
package com.talrovan.ant.bean;

import java.io.Serializable;

/**
 * 费用科目类型类
 */
public class SubjectChargeType implements Serializable{
	private String SubjectCode;
	private String SubjectName;
	public String getSubjectCode() {
		return SubjectCode;
	}
	public void setSubjectCode(String subjectCode) {
		SubjectCode = subjectCode;
	}
	public String getSubjectName() {
		return SubjectName;
	}
	public void setSubjectName(String subjectName) {
		SubjectName = subjectName;
	}	
}
