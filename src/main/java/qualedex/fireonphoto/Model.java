/*
 * Holds a single name string behind a getter and setter.
 */
package qualedex.fireonphoto;

public class Model {
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
