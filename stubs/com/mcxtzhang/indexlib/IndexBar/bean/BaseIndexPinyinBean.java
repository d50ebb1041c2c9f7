// Stand-in for IndexLib's BaseIndexPinyinBean (com.mcxtzhang.indexlib): an entry of a letter-indexed
// list. IndexBar fills its pinyin and its index tag (the first letter, "#" for anything else) from
// getTarget(); entries that need no pinyin keep their place at the top.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {
    private String baseIndexPinyin;
    private String baseIndexTag;

    /** The text the entry is indexed by. */
    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }

    /** Whether a section title may be shown above this entry. */
    public boolean isShowSuspension() {
        return true;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
