/*
 * Holds an area's code and display name, both set only by the constructors and read back through
 * the two getters.
 */
package melraria.haiyunyihao.address;

public class AreaBean {
    private String code;
    private String name;

    public AreaBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public AreaBean(String code, String name, String parentCode) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
