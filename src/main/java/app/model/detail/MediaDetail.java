package app.model.detail;

/**
 * Plain data holder for a media item's details, with one private field per attribute and a getter
 * and setter for each. Nothing is validated or derived: setters store values as given, and getters
 * return them unchanged. Fields that were never set stay null, false or 0, so callers reading
 * optional details must handle null strings.
 */
public class MediaDetail {
    private String title;
    private String cover;
    private String author;
    private String summary;
    private String content;
    private String poster;
    private String region;
    /**
     * Stays false until setFree is called, and is read through isFree, the boolean getter form.
     */
    private boolean free;
    private String category;
    /**
     * Release date and rating are kept as strings, so no date format or numeric range is checked
     * here.
     */
    private String releaseDate;
    private String rating;
    private String tag;
    private String series;
    private String director;
    /**
     * The only numeric field; the code gives no unit, and 0 can't be told apart from an unset
     * value.
     */
    private int duration;
    private String cast;
    private String language;

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getAuthor() {
        return author;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getPoster() {
        return poster;
    }

    public String getRegion() {
        return region;
    }

    public String getCategory() {
        return category;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getRating() {
        return rating;
    }

    public String getTag() {
        return tag;
    }

    public String getSeries() {
        return series;
    }

    public String getDirector() {
        return director;
    }

    /**
     * Returns 0 for a detail whose duration was never set.
     */
    public int getDuration() {
        return duration;
    }

    public String getCast() {
        return cast;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isFree() {
        return free;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
