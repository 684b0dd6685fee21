/*
 * Keeps the logged-in account's details in one static EventMessage shared by the whole process:
 * saveUserInfo copies eight values from a LoginModel's data into it, and getEventMessage hands
 * back that same object. The Context-taking constructor writes its argument into a static field,
 * so each new instance replaces the context for all callers.
 */
package melraria.haiyunyihao.model;

import android.content.Context;

import melraria.haiyunyihao.event.EventMessage;

public class UserInfoModel {
    static Context context;
    static EventMessage eventMessage;
    private static UserInfoModel userInfoModel;

    public  UserInfoModel(Context context){
        // Static assignment, so the newest instance's context replaces any earlier one.
        UserInfoModel.context=context;
    }


    public  UserInfoModel(){
    }
    /** 保存登陆账户的信息
     * @param loginBean 把传输过来的数据信息进行保存
     * */
    public static void saveUserInfo(LoginModel loginBean){
        // A null argument is swapped for a new LoginModel so the getData() calls below have an
        // object to call on.
        if (loginBean==null){
            loginBean=new LoginModel();
        }
        // This method does not create eventMessage, so it must already be assigned; its fields are
        // then overwritten one at a time in this order.
        eventMessage.setOid(loginBean.getData().getOid());
        eventMessage.setToken(loginBean.getData().getToken());
        eventMessage.setHeadImgUrl(loginBean.getData().getHeadImgUrl());
        eventMessage.setNickName(loginBean.getData().getNickName());
        eventMessage.setSex(loginBean.getData().getSex());
        eventMessage.setRealName(loginBean.getData().getRealName());
        eventMessage.setMobileTel(loginBean.getData().getMobileTel());
        eventMessage.setRongCloudToken(loginBean.getData().getRongCloudToken());
    }
    /**
     * 获取保存的账户信息
     * */
    public static EventMessage getEventMessage() {
        // Returns the shared object itself, so changes made by one caller are seen by every other.
        return eventMessage;
    }
}
