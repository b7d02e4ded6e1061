/*
 * Edits only the work part of the profile. initData fills name, gender, age, hometown and avatar
 * from AppConfig.currentUser. The company, duty and address rows open text dialogs, and their
 * callbacks write the chosen text back into the views. Save validates those three rows, builds a
 * UserInfo and, after a confirm dialog, starts request 4 with an empty birth argument. Avatar
 * upload follows the same steps as in PersonalInfoFragment: onRefreshData type 2 decodes the
 * image, onBeforeLoad wraps it in one-element lists, loadInBackground(3) uploads and
 * onLoadFinished(3) applies the reply.
 */
package org.garrorio.app.control.party;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.ImageInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.data.service.volley.toolbox.ImageLoader;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.third.photo.PhotoPicker;
import org.garrorio.app.model.util.ResourceUtil;

public class WorkInfoFragment extends BaseFragment implements View.OnClickListener{

    private RelativeLayout avatarLayout,companyLayout,dutyLayout,addressLayout;
    private ImageView avatarView;
    /**
     * Display-only: filled in initData and given no click listeners.
     */
    private TextView nameView,genderView,ageView,hometownView;
    /**
     * Package-visible so the Work dialog callbacks can set them.
     */
    TextView companyView,dutyView,addressView;
    private TextView saveButton;

    private String company,duty,address;
    Gson gson;
    private BaseInfo response;
    //上传头像
    private String photoUrl;
    private String imageString;
    private byte[] imageBytes;
    private Bitmap avatarBitmap;
    private ImageInfo imageInfo;
    /**
     * bitmaps and imageInfos are built only in onBeforeLoad, each with one element, so their
     * indexes line up for releaseResources.
     */
    private List<Bitmap> bitmaps;
    private List<ImageInfo> imageInfos;
    //提交
    UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_info;
    }

    @Override
    public void onBeforeLoad(int reqCode) {
        // Must run before loadInBackground(3), which sends imageInfos, and before
        // onLoadFinished(3), which reads bitmaps.get(0).
        if (reqCode == 3){
            bitmaps = new ArrayList<Bitmap>();
            bitmaps.add(avatarBitmap);
            imageInfos = new ArrayList<ImageInfo>();
            imageInfos.add(imageInfo);
        }
    }

    @Override
    public void onRefreshData(int refreshType, Bundle data) {
        switch (refreshType) {
            // Refresh 2 delivers the picked image as a string under the "image_bytes" key.
            case 2:
                try {
                    imageString = data.getString("image_bytes");
                    imageInfo = new ImageInfo();
                    imageInfo.setBackground(imageString);
                    // ISO-8859-1 turns each char 0-255 into exactly one byte, so a string built
                    // from raw bytes that way yields the same bytes again.
                    imageBytes = imageString.getBytes("ISO-8859-1");
                    avatarBitmap = ResourceUtil.bytesToBitmap(imageBytes);
                    // A null bitmap means no image decoded and no upload starts; exceptions such
                    // as a null bundle or missing key give the same toast.
                    if (avatarBitmap == null){
                        Dialogs.showToast(getActivity(), "头像上传失败");
                    } else {
                        loadDataWithError(3, "正在上传头像");
                    }
                } catch (Exception e) {
                    Dialogs.showToast(getActivity(), "头像上传失败");
                }
                break;
        }
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        gson = new Gson();
    }

    @Override
    public void initData(LayoutInflater inflater) {
        // Dereferences AppConfig.currentUser directly, so it must be set before this screen loads.
        nameView.setText(AppConfig.currentUser.getUserName());
        // Any sex value other than SEX_MAN is shown as '女'.
        genderView.setText(UserInfo.SEX_MAN == AppConfig.currentUser.getUserSex()?"男":"女");
        // The age has '岁' appended, e.g. 30 becomes '30岁'.
        ageView.setText(AppConfig.currentUser.getUserAge()+"岁");
        hometownView.setText(AppConfig.currentUser.getHometown());
        companyView.setText(AppConfig.currentUser.getCompany());
        dutyView.setText(AppConfig.currentUser.getDuty());
        addressView.setText(AppConfig.currentUser.getCompanyAddress());
        ImageLoader.getInstance().load(AppConfig.currentUser.getPhotoUrl(), avatarView, ResourceUtil.dp2px(6.0F), R.drawable.ic_avatar_default, R.drawable.ic_avatar_default);
    }

    @Override
    public void findViews(View view) {
        avatarLayout = (RelativeLayout) view.findViewById(R.id.layout_avatar);
        companyLayout = (RelativeLayout) view.findViewById(R.id.layout_company);
        dutyLayout = (RelativeLayout) view.findViewById(R.id.layout_duty);
        addressLayout = (RelativeLayout) view.findViewById(R.id.layout_address);
        avatarView = (ImageView) view.findViewById(R.id.image_avatar);
        nameView = (TextView) view.findViewById(R.id.text_name);
        genderView = (TextView) view.findViewById(R.id.text_gender);
        // The age view sits under the layout's text_birth id.
        ageView = (TextView) view.findViewById(R.id.text_birth);
        hometownView = (TextView) view.findViewById(R.id.text_hometown);
        companyView = (TextView) view.findViewById(R.id.text_company);
        dutyView = (TextView) view.findViewById(R.id.text_duty);
        addressView = (TextView) view.findViewById(R.id.text_address);
        saveButton = (TextView) view.findViewById(R.id.text_save);
    }

    @Override
    public void setListeners() {
        avatarLayout.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
        dutyLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void loadInBackground(int reqCode) {
        if (reqCode == 3) {
            response = ApiService.uploadHead(imageInfos);
        } else if (reqCode == 4){
            // Birth is sent as an empty string; onLoadFinished has no branch for 4, so
            // WorkInfoResponseListener dismisses the dialog and handles the reply.
            ApiService.completeUser(userInfo, "", new WorkInfoResponseListener(WorkInfoFragment.this));
        }
    }

    @Override
    public void releaseResources() {
        PhotoPicker.getInstance().deleteTempFile();
        if (null != imageInfos){
            // Indexing bitmaps by imageInfos' size works because onBeforeLoad fills both lists
            // with one entry each.
            for (int i=0;i<imageInfos.size();i++){
                if (bitmaps.get(i)!= null && !bitmaps.get(i).isRecycled()){
                    bitmaps.get(i).recycle();
                }
            }
        }
        // After an upload avatarBitmap is the same object as bitmaps.get(0), so the isRecycled
        // check keeps it from being recycled twice.
        if (avatarBitmap!= null && !avatarBitmap.isRecycled()){
            avatarBitmap.recycle();
        }
    }

    @Override
    public void onLoadFinished(int reqCode) {
        if (reqCode == 3) {
            Dialogs.dismissDialog();
            // Any code other than 200 only shows the server message; on 200 the bitmap is shown
            // and the returned data is saved as the photo URL, persisted and broadcast.
            if (200 != response.getCode()) {
                Dialogs.showToast(getActivity(), response.getMessage());
            } else {
                avatarView.setImageBitmap(bitmaps.get(0));
                photoUrl = response.getData();
                AppConfig.currentUser.setPhotoUrl(photoUrl);
                UserDao.saveLoginUser(AppConfig.currentUser);
                Broadcaster.sendProfileChanged();
                Dialogs.showToast(getActivity(), response.getMessage());
            }
        }
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_avatar:
                PhotoPicker.getInstance().showPicker(getActivity(), -1, true);
                break;
            case R.id.layout_company:
                Dialogs.showEditTextDialog(getActivity(),
                        "请输入公司名称", companyView.getText().toString(), 60, "请输入公司名称", new WorkCompanyNameCallback(this));
                break;
            case R.id.layout_duty:
                Dialogs.showEditTextDialog(getActivity(),
                        "请输入公司职务", dutyView.getText().toString(), 30, "请输入公司职务", new WorkDutyCallback(this));
                break;
            case R.id.layout_address:
                Dialogs.showEditTextDialog(getActivity(),
                        "请输入公司地点", addressView.getText().toString(), 80, "请输入公司地点", new WorkAddressCallback(this));
                break;
            case R.id.text_save:
                // The first failing check below shows a toast and breaks out of the switch, so no
                // confirm dialog appears.
                company = companyView.getText().toString();
                duty = dutyView.getText().toString();
                address = addressView.getText().toString();

                // The placeholder '请输入' and empty text both count as missing, e.g. company '请输入'
                // stops here.
                if ("请输入".equals(company) || TextUtils.isEmpty(company)){
                    Dialogs.showToast(getActivity(), "请输入公司名称");
                    break;
                }
                if ("请输入".equals(duty) || TextUtils.isEmpty(duty)){
                    Dialogs.showToast(getActivity(), "请输入公司职务");
                    break;
                }
                if ("请输入".equals(address) || TextUtils.isEmpty(address)){
                    Dialogs.showToast(getActivity(), "请输入公司地点");
                    break;
                }
                // Name and hometown are sent empty and sex as the user's own; only company, duty
                // and address come from the screen.
                userInfo = new UserInfo();
                userInfo.setUserName("");
                userInfo.setUserSex(AppConfig.currentUser.getUserSex());
                userInfo.setHometown("");
                userInfo.setCompany(company);
                userInfo.setDuty(duty);
                userInfo.setCompanyAddress(address);

                // Request 4 starts only after confirmation, through WorkSaveConfirmCallback.
                Dialogs.showConfirmDialog(getActivity(), "是否保存修改个人资料?", new WorkSaveConfirmCallback(this));
                break;
        }
    }
}
