package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * A province, city or county: its id and name.
 */
public class City {

    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
