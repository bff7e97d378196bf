/*
 * Public-field data holder for a page: a title, subtitle and total, plus a list of nested items
 * with status, flags, count, label, description and url.
 */
package app.bean;

import java.util.List;

public class PageBean {

    public String title;
    public String subtitle;
    public List<PageItem> items;
    public int total;

    public static class PageItem {
        public int status;
        public boolean enabled;
        public int count;
        public String label;
        public String description;
        public String url;
    }
}
