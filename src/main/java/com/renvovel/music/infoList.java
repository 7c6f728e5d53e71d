/*
 * Holds one list entry's name, singer, type, URL and length as plain strings with getter/setter
 * pairs; fields start null and nothing is checked. musicAdapter reads the name.
 */
package com.renvovel.music;

public class infoList {
private String m_name;//全称
private String m_singer;//歌手
private String m_type;
private String m_url;
private String m_len;

public String getM_len() {
	return m_len;
}

public String getM_name() {
	return m_name;
}
public String getM_singer() {
	return m_singer;
}
public String getM_type() {
	return m_type;
}
public String getM_url() {
	return m_url;
}

public void setM_len(String m_len) {
	this.m_len = m_len;
}
public void setM_name(String m_name) {
	this.m_name = m_name;
}
public void setM_singer(String m_singer) {
	this.m_singer = m_singer;
}
public void setM_type(String m_type) {
	this.m_type = m_type;
}
public void setM_url(String m_url) {
	this.m_url = m_url;
}

}
