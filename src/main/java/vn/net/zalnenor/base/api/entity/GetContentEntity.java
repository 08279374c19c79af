/*
 * Holds one content item read from JSON: ids, name, description, body, thumbnail and two flags.
 * Field names start with a capital letter, so under the UPPER_CAMEL_CASE policy set in the request
 * classes each name is also its JSON key, for example AppCateId. Any key missing from the response
 * leaves the field at its Java default of 0, false or null.
 */
package vn.net.zalnenor.base.api.entity;

public class GetContentEntity extends BaseEntity {

	private int AppCateId;
	private String Content;
	private String Description;
	private int Id;
	private boolean IsNew;
	private String Name;
	private boolean Status;
	private String Thumb;

	public int getAppCateId() {
		return AppCateId;
	}

	public String getContent() {
		return Content;
	}

	public String getDescription() {
		return Description;
	}

	public int getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}

	public String getThumb() {
		return Thumb;
	}

	public boolean isNew() {
		return IsNew;
	}

	public boolean isStatus() {
		return Status;
	}

	public void setAppCateId(int appCateId) {
		AppCateId = appCateId;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setId(int id) {
		Id = id;
	}

	/**
	 * Writes the flag that isNew reads.
	 */
	public void setIsNew(boolean isNew) {
		IsNew = isNew;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setStatus(boolean status) {
		Status = status;
	}

	public void setThumb(String thumb) {
		Thumb = thumb;
	}
}
