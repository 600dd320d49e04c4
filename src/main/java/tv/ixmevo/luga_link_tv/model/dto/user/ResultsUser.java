/*
 * Holds the user record nested under User.results: fname, phone, account and mac, all kept as
 * strings. Any missing key leaves that field null.
 */
package tv.ixmevo.luga_link_tv.model.dto.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultsUser {

    @SerializedName("fname")
    @Expose
    private String fname;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("account")
    @Expose
    private String account;
    @SerializedName("mac")
    @Expose
    private String mac;

    public String getFname() {
        return fname;
    }

    public String getPhone() {
        return phone;
    }

    public String getAccount() {
        return account;
    }

    public String getMac() {
        return mac;
    }

}
