/*
 * Builds a signed form request body. Every constructor calls createSign, which starts a sorted map
 * with session, device and app fields from getUserInfo, then merges the caller's arguments. It
 * joins the non-empty pairs as key=value with ampersands, hashes that text with digest and
 * uppercases it, and adds the result under sign. All entries then go into an OkHttp FormBody, and
 * the map is kept for getMap. The static fields are read at signing time, so they must be set
 * before a RequestBean is constructed.
 */
package com.valretro.app.net;

import com.valretro.app.BuildConfig;
import com.valretro.app.utils.QUtils;

import java.io.File;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBean {
    private static final String TAG = RequestBean.class.getSimpleName();
    /**
     * Replaced by each createSign call; it holds every collected field plus the sign entry.
     */
    private FormBody formBody;

    private MultipartBody multipartBody;
    private List<File> files;

    private File file;
    private String sign;

    /**
     * Only stored by constructors and setters and returned by getters; createSign does not read
     * it.
     */
    private int flag;

    public static String channelName; // 渠道名称

    public static String agentid;

    public static String inviterId;

    public static String deviceId; // 设备id

    private int flag2;

    /**
     * The sorted map that was signed, including the sign entry, returned by getMap.
     */
    private Map<String, Object> allArgs;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public FormBody getFormBody() {
        return formBody;
    }

    public void setFormBody(FormBody formBody) {
        this.formBody = formBody;
    }

    public void createSign(Map<String, Object> args) {
        StringBuilder result = new StringBuilder();
        JSONObject json = new JSONObject();
        // Keys are ordered by String.compareTo, which is case-sensitive (uppercase sorts before
        // lowercase), and the signed string follows this order.
        Map<String, Object> doubleMap = new TreeMap<>((str1, str2) -> str1.compareTo(str2));
        getUserInfo(doubleMap);
        if(args !=null){
            //把字典的key打印出来
            for (String key : args.keySet()) {
                System.out.println("createSign: "+key+"|");
            }
        }
        // Caller arguments are merged after the defaults, so a caller key such as version replaces
        // the default value.
        if (args != null)
            doubleMap.putAll(args);

        // 空字符串的参数不参与签名
        Iterator it = doubleMap.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            Object value = doubleMap.get(key);
            // Empty strings are left out of the signed text only; the second loop still sends them
            // as empty form fields. With a="" and b="2" (defaults aside), only b=2& is appended.
            if (value instanceof String) {
                if (((String) value).length() == 0)
                    continue;
            }
            result.append(key);
            result.append("=");
            result.append(doubleMap.get(key));
            result.append("&");
        }
        // Drops the trailing ampersand; the Long timestamp is always present, so at least one pair
        // was appended before this.
        result.delete(result.length() - 1, result.length());

        System.out.println("---------");
        // A digest failure returns an empty string, which leaves sign empty.
        sign = RequestBean.digest(result.append("").toString()).toUpperCase();
        System.out.println("&sign=" + sign);
        doubleMap.put("sign", sign);
        FormBody.Builder builder = new FormBody.Builder();
        it = doubleMap.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            Object value = doubleMap.get(key);
            // Any value that is not an Integer, Double or Long is cast to String, so callers must
            // pass only these types.
            if (value instanceof Integer || value instanceof Double || value instanceof Long) {
                builder.add(key, String.valueOf(doubleMap.get(key)));
            } else {
                builder.add(key, (String) doubleMap.get(key));
            }
            try {
                json.put(key, doubleMap.get(key));
            } catch (JSONException e) {
            }
        }
        formBody = builder.build();
        allArgs = doubleMap;
    }

    /**
     * uid and user_token are added only when the token is non-empty. deviceid is always set, as an
     * empty string when unknown, which keeps it out of the signed text. timestamp is in whole
     * seconds, and channel, agentid and inviterId are skipped when null or the literal text null.
     */
    private void getUserInfo(Map<String, Object> doubleMap) {
        if (!QUtils.user.getToken().equals("")) {
            doubleMap.put("uid", QUtils.user.getId());
            doubleMap.put("user_token", QUtils.user.getToken());
        }
        doubleMap.put("version", QUtils.verName);
        doubleMap.put("facility", "android");
        doubleMap.put("package", BuildConfig.APPLICATION_ID);
        if (deviceId != null && !deviceId.equals(""))
            doubleMap.put("deviceid", deviceId);
        else
            doubleMap.put("deviceid", "");
        doubleMap.put("timestamp", System.currentTimeMillis() / 1000);
        if (channelName != null && !channelName.equals("null"))
            doubleMap.put("channel", channelName);
        if (agentid != null && !agentid.equals("null"))
            doubleMap.put("agentid", agentid);
        if (inviterId != null && !inviterId.equals("null"))
            doubleMap.put("inviterId", inviterId);
    }

    public RequestBean(File file) {
        this.file = file;
        createSign(null);
    }

    public RequestBean(List<File> files, Map<String, Object> args) {
        this.files = files;
        createSign(args);
    }

    public RequestBean(Map<String, Object> args) {
        createSign(args);
    }

    public RequestBean(Map<String, Object> args, int flag) {
        this.flag = flag;
        createSign(args);
    }

    public RequestBean(Map<String, Object> args, int flag, int flag2) {
        this.flag = flag;
        this.flag2 = flag2;
        createSign(args);
    }

    public RequestBean() {
        createSign(null);
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag2() {
        return flag2;
    }

    public void setFlag2(int flag2) {
        this.flag2 = flag2;
    }

    public MultipartBody getMultipartBody() {
        return multipartBody;
    }

    public void setMultipartBody(MultipartBody multipartBody) {
        this.multipartBody = multipartBody;
    }

    // 摘要结果转为小写十六进制字符串
    public static String digest(String str) {
        // Each byte is masked to 0..255 and written as two hex digits: byte -1 becomes ff, and
        // byte 10 becomes a, padded to 0a.
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest m = MessageDigest.getInstance("");
            byte[] bytes = m.digest(str.getBytes());
            for (byte b : bytes) {
                String s = Integer.toHexString(((int) b) & 0xff);
                if (s.length() < 2)
                    sb.append(0);
                sb.append(s);
            }
        } catch (Exception e) {
            // Any failure is printed and returns an empty string instead of a partial hex string.
            e.printStackTrace();
            return "";
        }
        return sb.toString();
    }

    public Map<String, Object> getMap() {
        // Returns a fresh empty map when nothing has been signed; otherwise it returns the signed
        // map itself, not a copy.
        if (allArgs == null)
            return new HashMap<>();
        return allArgs;
    }
}
