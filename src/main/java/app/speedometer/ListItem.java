/*
 * Base type for list entries. The constructor sets a title, summary, target string and selected
 * and expanded flags once, and final getters read them back. The public identifier field is not
 * set by the constructor, and getExtra returns null unless a subclass overrides it.
 */
package app.speedometer;

public abstract class ListItem {
	
	protected String title;
	protected String summary;
	protected boolean selected;
	protected String target;
	protected boolean expanded;
	public String identifier;
	
	public ListItem (String title, String summary, boolean selected, String target, boolean expanded) {
		this.title = title;
		this.summary = summary;
		this.selected = selected;
		this.target = target;
		this.expanded = expanded;
	}
	
	public final String getTitle () {
		return title;
	}
	
	public final String getSummary () {
		return summary;
	}
	
	public final boolean isSelected () {
		return selected;
	}
	
	public final String getTarget () {
		return target;
	}
	
	public final boolean isExpanded () {
		return expanded;
	}
	
	public String getExtra() {
		return null;
	}

}
