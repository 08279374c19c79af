/*
 * Bean carrying a category id and a page index, with a getter and setter for each and a toString
 * that prints both values. Both fields are ints, so they read as 0 until their setters are called.
 */
package vn.net.zalnenor.base.api.sender;

public class GetContentSender {

    private int cateid;
    private int pageindex;

    public int getCateid() {
        return cateid;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setCateid(int cateid) {
        this.cateid = cateid;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    @Override
    public String toString() {
        return "GetContentSender{" +
                "cateid=" + cateid +
                ", pageindex=" + pageindex +
                '}';
    }
}
