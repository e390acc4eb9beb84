/*
 * Bundle of device connection values: a user, a password, the string devUmid and a channel count.
 * The constructor sets all four together, and each can be replaced through its setter without
 * checks.
 */
package app.db.prepoint;

public class DevConnParam {

    private String devUser, devPasswd, devUmid;
    private int devChNum;

    public DevConnParam(String dev_user, String dev_passwd, String dev_umid, int dev_ch_num) {
        super();
        this.devUser = dev_user;
        this.devPasswd = dev_passwd;
        this.devUmid = dev_umid;
        this.devChNum = dev_ch_num;
    }

    public int getDevChNum() {
        return devChNum;
    }

    public String getDevPasswd() {
        return devPasswd;
    }

    public String getDevUmid() {
        return devUmid;
    }

    public String getDevUser() {
        return devUser;
    }

    public void setDevChNum(int dev_ch_num) {
        this.devChNum = dev_ch_num;
    }

    public void setDevPasswd(String dev_passwd) {
        this.devPasswd = dev_passwd;
    }

    public void setDevUmid(String dev_umid) {
        this.devUmid = dev_umid;
    }

    public void setDevUser(String dev_user) {
        this.devUser = dev_user;
    }

    @Override
    public String toString() {
        return "DevConnParamBean{dev_user='" + devUser + "', dev_passwd='"
                + devPasswd + "', dev_umid='" + devUmid + "', dev_ch_num="
                + devChNum + "}";
    }
}
