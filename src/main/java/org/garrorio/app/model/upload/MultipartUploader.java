/*
 * Sends a multipart/form-data POST carrying text fields and PNG images, then parses the JSON reply
 * into a BaseInfo. upload adds the current user's id and token to params. It then writes the text
 * parts from buildFormFields, the image parts from writeImages and a closing marker, and reads the
 * whole reply. Every part uses one boundary text, so the header value, each part separator and the
 * end marker must change together. upload is static synchronized, so concurrent callers run one at
 * a time.
 */
package org.garrorio.app.model.upload;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.HttpStatus;
import org.json.JSONObject;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.ImageInfo;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.util.DeviceUtil;

public class MultipartUploader {
    /**
     * Builds one text part per entry, in the TreeMap's sorted key order. Each part is "--" +
     * BOUNDARY, CRLF, a Content-Disposition line, a blank line, the value and CRLF; a null value
     * is appended as the text "null".
     */
    private static StringBuilder buildFormFields(TreeMap<String, String> params) {
        // 分界线
        String BOUNDARY = "---------7d4a6d158c9";

        StringBuilder data = new StringBuilder();

        Iterator<String> keys = params.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = params.get(key);

            if (DeviceUtil.isTestEnvironment()) {
                // In test builds each field is logged, with appToken masked.
                Log.d("DATA", "upload params: \n\t" + key + "=" + ("appToken".equals(key) ? "***" : value));
            }

            // 分割线
            data.append("--");
            data.append(BOUNDARY);
            data.append("\r\n");

            // 请求参数
            data.append("Content-Disposition: form-data;");
            data.append("name=");   // 参数名称
            data.append("\"" + key + "\"");
            data.append("\r\n");
            data.append("\r\n"); // 空行分隔头部与参数值

            data.append(value);  // 参数值
            data.append("\r\n");
        }

        return data;
    }


    /**
     * params is changed in place: userId and appToken are added when a user is logged in and stay
     * in the caller's map. Any exception yields code 502 with a generic message and no data; this
     * includes an error status that makes getInputStream throw and a reply missing code, message
     * or data.
     */
    public synchronized static BaseInfo upload(String requestUrl, TreeMap<String, String> params, List<ImageInfo> fileInfos) {
        if (AppConfig.currentUser != null) {
            params.put("userId", AppConfig.currentUser.getUserId());
            params.put("appToken", AppConfig.currentUser.getAppToken());
        }

        BaseInfo info = new BaseInfo();
        HttpURLConnection connection;
        OutputStream os;
        InputStream is;

        try {
            URL url = new URL(requestUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");

            // POST请求参数
            connection.setDoOutput(true);
            connection.setDoInput(true);

            connection.setUseCaches(false); // 禁止缓存

            connection.setRequestMethod("POST");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");

            // 用户码验证
            connection.setRequestProperty("Authorization", "Bearer " + params.get("appToken"));
            String BOUNDARY = "---------7d4a6d158c9";

            // The header value leaves out the leading "--" that each part separator line adds.
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

            os = new DataOutputStream(connection.getOutputStream());

            // 写入请求数据
            os.write(buildFormFields(params).toString().getBytes());

            // 写入文件
            writeImages(fileInfos, os);

            // 请求结束标志
            String endData = "-----------7d4a6d158c9--\r\n";
            // This is "--" + BOUNDARY + "--", the multipart terminator.
            os.write(endData.getBytes());

            // Closing the output finishes the request body; the reply is read only after this.
            os.flush();
            os.close();

            // 获取返回结果
            is = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String str = "", json = "";

            // readLine strips line terminators, so the reply is joined into one string before
            // parsing.
            while ((str = reader.readLine()) != null) {
                json += str;
            }
            reader.close();

            if (DeviceUtil.isTestEnvironment()) {
                Log.d("DATA", "upload url: \n\t" + requestUrl);
                Log.d("DATA", "json: \n\t" + json);
            }

            JSONObject object = new JSONObject(json);

            // All three keys are required; a missing one throws and ends in the catch below.
            int code = object.getInt("code");
            String message = object.getString("message");
            String data = object.getString("data");

            info.setCode(code);
            info.setMessage(message);
            info.setData(data);
        } catch (Exception e) {
            e.printStackTrace();

            // Failures get 502 and a generic message; data is left unset.
            info.setCode(HttpStatus.SC_BAD_GATEWAY);
            info.setMessage("对不起, 未知错误");
        }

        if (DeviceUtil.isTestEnvironment()) {
            Log.d("DATA", "message: \n\t" + info.getMessage());
            Log.d("DATA", "data: \n\t" + info.getData());
            Log.d("DATA", "--------------------------------------");
        }

        return info;
    }


    /**
     * Each image becomes a part named "<index>_png" with file name "<index>.png" and type
     * image/png, so the first image is "0_png" / "0.png". An exception on one image is logged, and
     * the loop goes on to the next.
     */
    private static void writeImages(List<ImageInfo> fileInfos, OutputStream os) {
        for (int i = 0; i < fileInfos.size(); i++) {
            try {
                String formName = i + "_png";
                String fileName = i + ".png";  // 上传的文件名

                // 定义数据分隔线
                String boundary = "-----------7d4a6d158c9";
                String conRetType = "image/png"; // 文件内容类型

                // 构建文件头
                // 文件分割线+对form表单提交名进行描述
                StringBuilder imageData = new StringBuilder();
                imageData.append(
                        boundary + "\r\n" +
                                // form表单字段名
                                "Content-Disposition: form-data;" +
                                "name=\"" + formName + "\";" +

                                // 对上传文件的详述
                                "filename=\"" + fileName + "\"" + "\r\n" +

                                // 定义上传的文件内容属性
                                "Content-Type: " + conRetType + "\r\n\r\n");

                os.write(imageData.toString().getBytes());

                // 注意这里encode用的是ISO-8859-1
                byte[] bytes = fileInfos.get(i).getBackground().getBytes("ISO-8859-1");
                // ISO-8859-1 maps each char 0–255 to the byte of the same value, so the string is
                // turned back into raw bytes one for one.
                DataInputStream ins = new DataInputStream(new ByteArrayInputStream(bytes));
                int len = 0;
                // The data is already in memory; this only copies it out in chunks of up to 1 MiB.
                final int fileSize = 1024 * 1024;
                byte[] beforebufferIn = new byte[fileSize];
                while ((len = ins.read(beforebufferIn)) != -1) {
                    os.write(beforebufferIn, 0, len);
                }

                // 关闭文件数据流
                ins.close();
                // A trailing CRLF ends the part, so the next separator starts on its own line.
                os.write("\r\n".getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
