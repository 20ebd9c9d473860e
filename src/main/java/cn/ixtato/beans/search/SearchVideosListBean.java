package cn.ixtato.beans.search;

/** A programme set found by search. */
public class SearchVideosListBean {

	protected String dretitle;
	protected String imagelink;

	public String getDRETITLE() {
		return dretitle;
	}

	public String getIMAGELINK() {
		return imagelink;
	}
}
