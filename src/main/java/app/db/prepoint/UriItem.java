/*
 * Pairs a display name with a URI string and a checked flag; the constructor sets name and uri,
 * while checked starts false until setChecked.
 */
package app.db.prepoint;

public class UriItem {
  private String name;

  public UriItem(String name, String uriString) {
    super();
    this.name = name;
    this.uri = uriString;
  }

  public String getName() {
    return name;
  }

  public String getUri() {
    return uri;
  }

  public boolean isChecked() {
    return checked;
  }

  public void setChecked(boolean check) {
    this.checked = check;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setUri(String uriString) {
    this.uri = uriString;
  }

  private String uri;
  private boolean checked;
}
