package cn.ixtato.beans.vod;

/** A third-level category page; the filter pages only keep an array of it. */
public class VodDetailCatThrBean {
}
