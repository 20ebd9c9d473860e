package cn.ixtato.beans.search;

/** A single video found by search. */
public class SearchVideoListBean {

	protected String dretitle;
	protected String imagelink;
	protected String duration;

	public String getDretitle() {
		return dretitle;
	}

	public String getIMAGELINK() {
		return imagelink;
	}

	/** The length in seconds, as text. */
	public String getDURATION() {
		return duration;
	}
}
