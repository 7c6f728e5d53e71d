/*
 * Holds one track's metadata as a mutable bean, with a pair of getter and setter methods per
 * field. The fields are numeric song and album ids, a play flag, a duration, and text fields for
 * file name, title, singer, album, year, type, size, path and a picture string. Setters store
 * whatever they are given, including null, and nothing is derived or validated.
 */
package com.renvovel.music;

public class Song {

	/**
	 * The String fields start empty rather than null, so getters return an empty string until a
	 * setter runs.
	 */
	private String mSingerpic="";
	
	public String getmSingerpic() {
		return mSingerpic;
	}
	public void setmSingerpic(String mSingerpic) {
		this.mSingerpic = mSingerpic;
	}
	/**
	 * Both ids start at -1, so an id that was never set can be told apart from one a caller
	 * stored.
	 */
	private long mSongId=-1;
	private long mAlbumId=-1;
	/**
	 * Reached through getmIsPlay/setmIsPlay; songAdapter reads it when building a row.
	 */
	private int isplay=0;
	
	private String mFileName="";//文件名
	private String mFileTitle="";//文件标题
	private int mDuration=0;//播放长度
	
	private String mSinger="";//歌手
	private String mAlbum="";//专辑
	private String mYear="";//年代
	private String mFileType="";//文件类型
	/**
	 * Size is kept as text, so any units or formatting come from the caller of setmFileSize.
	 */
	private String mFileSize="";//文件大小
	private String mFilePath="";//文件完整路径
	
	public int getmIsPlay() {
		return isplay;
	}
	public void setmIsPlay(int isplay) {
		this.isplay = isplay;
	}
	public String getmAlbum() {
		return mAlbum;
	}
	/**
	 * The Alubm-spelled getter and setter are the only access to mAlbumId.
	 */
	public long getmAlubmId() {
		return mAlbumId;
	}
	
	public int getmDuration() {
		return mDuration;
	}
	
	public String getmFileName() {
		return mFileName;
	}
	public String getmFilePath() {
		return mFilePath;
	}
	public String getmFileSize() {
		return mFileSize;
	}
	public String getmFileTitle() {
		return mFileTitle;
	}
	public String getmFileType() {
		return mFileType;
	}
	
	public String getmSinger() {
		return mSinger;
	}
	public long getmSongId() {
		return mSongId;
	}
	public String getmYear() {
		return mYear;
	}
	public void setmAlbum(String mAlbum) {
		this.mAlbum = mAlbum;
	}

	public void setmAlubmId(long mAlubmId) {
		this.mAlbumId = mAlubmId;
	}

	
	public void setmDuration(int mDuration) {
		this.mDuration = mDuration;
	}
	
	public void setmFileName(String mFileName) {
		this.mFileName = mFileName;
	}
	public void setmFilePath(String mFilePath) {
		this.mFilePath = mFilePath;
	}
	public void setmFileSize(String mFileSize) {
		this.mFileSize = mFileSize;
	}
	public void setmFileTitle(String mFileTitle) {
		this.mFileTitle = mFileTitle;
	}
	
	public void setmFileType(String mFileType) {
		this.mFileType = mFileType;
	}
	
	public void setmSinger(String mSinger) {
		this.mSinger = mSinger;
	}
	public void setmSongId(long mSongId) {
		this.mSongId = mSongId;
	}
	public void setmYear(String mYear) {
		this.mYear = mYear;
	}
	
}
