/*
 * A mutable message made of an int action plus optional payloads: a message string, user profile
 * fields, a port and province map, address data and a Long oid. Each constructor fills only one
 * subset and leaves the rest at their defaults of null or 0, so a receiver should read only the
 * fields that go with the action it checks. MainAty receives these and switches tabs on action 0
 * and TO_SHOP.
 */
package melraria.haiyunyihao.event;

import java.util.HashMap;

public class EventMessage {
  /**
   * Public as well as exposed through a getter and setter, so direct field access and the
   * accessors read and write the same value.
   */
  public int action;
  public String msg;//消息内容
  /**
   * An int set by the profile constructor and setOid. It is separate from the Long oid1, so getOid
   * never returns what the (action, Long) constructor stores.
   */
  private int oid;//用户oid
  private String token;
  /**
   * Object-typed profile fields accept any value, so readers must cast to the type the sender
   * used.
   */
  private Object headImgUrl;//头像图片
  private Object nickName;//姓名
  private Object codeUrl;//二维码
  private String sex;//性别
  private Object realName;//真实姓名
  private String mobileTel;//电话
  private String rongCloudToken;
  /**
   * Stored by reference and not copied, so later changes the sender makes to the map are visible
   * to every holder of this message.
   */
  private HashMap<Long,String> portProvice;

  public Long getOid1() {
    return oid1;
  }

  public void setOid1(Long oid1) {
    this.oid1 = oid1;
  }

  /**
   * Null unless the (action, Long) constructor or setOid1 sets it, so unboxing it to a long
   * without a null check throws NullPointerException.
   */
  public Long oid1;

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    private Object address;//地址

  public String getStreet() {
    return street;
  }

  public void setStreet(String street) {
    this.street = street;
  }

  private String street;//地址城市id

  public String getCompany() {
    return company;
  }

  public void setCompany(String company) {
    this.company = company;
  }

  private String company;//公司

  public EventMessage() {
  }

  public EventMessage(int action, String msg) {
    this.action = action;
    this.msg = msg;
  }

    public EventMessage(int action, HashMap<Long, String> portProvice) {
        this.action = action;
        this.portProvice = portProvice;
    }

    /**
     * Sets only headImgUrl. action stays 0, and MainAty treats action 0 as a switch to the home
     * tab.
     */
    public EventMessage(Object headImgUrl) {
    this.headImgUrl = headImgUrl;
  }

  /**
   * Sets oid and the six profile fields but leaves token and rongCloudToken null, and action stays
   * 0.
   */
  public EventMessage(int oid,Object headImgUrl, Object nickName, Object codeUrl, String sex, Object realName, String mobileTel) {
    this.oid = oid;
    this.headImgUrl = headImgUrl;
    this.nickName = nickName;
    this.codeUrl = codeUrl;
    this.sex = sex;
    this.realName = realName;
    this.mobileTel = mobileTel;
  }

  public int getAction() {
    return action;
  }

  public void setAction(int action) {
    this.action = action;
  }

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public int getOid() {
    return oid;
  }

  public void setOid(int oid) {
    this.oid = oid;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public Object getHeadImgUrl() {
    return headImgUrl;
  }

  public void setHeadImgUrl(Object headImgUrl) {
    this.headImgUrl = headImgUrl;
  }

  public Object getNickName() {
    return nickName;
  }

  public void setNickName(Object nickName) {
    this.nickName = nickName;
  }

  public Object getCodeUrl() {
    return codeUrl;
  }

  public void setCodeUrl(Object codeUrl) {
    this.codeUrl = codeUrl;
  }

  public String getSex() {
    return sex;
  }

  public void setSex(String sex) {
    this.sex = sex;
  }

  public Object getRealName() {
    return realName;
  }

  public void setRealName(Object realName) {
    this.realName = realName;
  }

  public String getMobileTel() {
    return mobileTel;
  }

  public void setMobileTel(String mobileTel) {
    this.mobileTel = mobileTel;
  }

    public String getRongCloudToken() {
        return rongCloudToken;
    }
    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

  /**
   * Stores the id in oid1, not in the int oid that getOid returns.
   */
  public EventMessage(int action, Long oid) {
    this.action = action;
    this.oid1 = oid;
  }

    public HashMap<Long, String> getPortProvice() {
        return portProvice;
    }

    public void setPortProvice(HashMap<Long, String> portProvice) {
        this.portProvice = portProvice;
    }
}
