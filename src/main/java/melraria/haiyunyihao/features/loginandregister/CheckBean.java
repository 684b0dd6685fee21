/*
 * Holds one selectable item: a name and an id that are fixed at construction, plus a check flag
 * that starts false and changes only through setCheck.
 */
package melraria.haiyunyihao.features.loginandregister;

public class CheckBean {
    private String name;
    private String id;
    private boolean check;

    public CheckBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
