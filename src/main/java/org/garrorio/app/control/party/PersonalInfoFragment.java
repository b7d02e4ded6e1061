/*
 * Edits the user's full profile. Each row opens a dialog, and that dialog's callback writes the
 * chosen value back into the row's text view. The save button reads all views back, validates them
 * and, after a confirm dialog, starts request 4. A picked photo arrives through onRefreshData type
 * 2, is decoded to a bitmap and uploaded as request 3: onBeforeLoad wraps it in one-element lists,
 * loadInBackground sends them and onLoadFinished reads the reply. The text views, gson, genders
 * and userInfo are package-visible so the callback and listener classes in this package can reach
 * them.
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
import java.util.Arrays;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.ImageInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.third.photo.PhotoPicker;
import org.garrorio.app.model.util.ResourceUtil;
import org.garrorio.app.model.util.ValidateUtil;

public class PersonalInfoFragment extends BaseFragment implements View.OnClickListener{

    private RelativeLayout avatarLayout,nameLayout,genderLayout,birthLayout;
    private RelativeLayout hometownLayout,companyLayout,dutyLayout,addressLayout;
    private ImageView avatarView;
    /**
     * Package-visible so the dialog callbacks can write chosen values straight into these views.
     */
    TextView nameView,genderView,birthView,hometownView,companyView,dutyView,addressView;
    private TextView saveButton;

    private String name,gender,birth,hometown,company,duty,address;
    Gson gson;
    private BaseInfo response;
    /**
     * Two options in the order GenderCallback indexes them; save maps only the text '女' to
     * SEX_WOMAN.
     */
    String[] genders;

    //上传头像
    private String photoUrl;
    private String imageString;
    private byte[] imageBytes;
    private Bitmap avatarBitmap;
    private ImageInfo imageInfo;
    /**
     * bitmaps and imageInfos are built only in onBeforeLoad, each with one element, so their
     * indexes line up; releaseResources relies on that.
     */
    private List<Bitmap> bitmaps;
    private List<ImageInfo> imageInfos;
    //提交
    UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void onBeforeLoad(int reqCode) {
        // Code 3 needs the decoded avatar and its ImageInfo in lists; this must run before
        // loadInBackground(3), which sends imageInfos, and before onLoadFinished(3), which reads
        // bitmaps.get(0).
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
                    // A null bitmap means the bytes did not decode as an image and no upload
                    // starts; exceptions, such as a null data bundle or missing key, end in the
                    // same failure toast.
                    if (avatarBitmap == null){
                        Dialogs.showToast(getActivity(), "头像上传失败");
                    } else {
                        // Code 3 selects the avatar-upload branches of onBeforeLoad,
                        // loadInBackground and onLoadFinished.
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
        genders = new String[]{"男","女"};
    }

    @Override
    public void initData(LayoutInflater inflater) {

    }

    @Override
    public void findViews(View view) {
        avatarLayout = (RelativeLayout) view.findViewById(R.id.layout_avatar);
        nameLayout = (RelativeLayout) view.findViewById(R.id.layout_name);
        genderLayout = (RelativeLayout) view.findViewById(R.id.layout_gender);
        birthLayout = (RelativeLayout) view.findViewById(R.id.layout_birth);
        hometownLayout = (RelativeLayout) view.findViewById(R.id.layout_hometown);
        companyLayout = (RelativeLayout) view.findViewById(R.id.layout_company);
        dutyLayout = (RelativeLayout) view.findViewById(R.id.layout_duty);
        addressLayout = (RelativeLayout) view.findViewById(R.id.layout_address);
        avatarView = (ImageView) view.findViewById(R.id.image_avatar);
        nameView = (TextView) view.findViewById(R.id.text_name);
        genderView = (TextView) view.findViewById(R.id.text_gender);
        birthView = (TextView) view.findViewById(R.id.text_birth);
        hometownView = (TextView) view.findViewById(R.id.text_hometown);
        companyView = (TextView) view.findViewById(R.id.text_company);
        dutyView = (TextView) view.findViewById(R.id.text_duty);
        addressView = (TextView) view.findViewById(R.id.text_address);
        saveButton = (TextView) view.findViewById(R.id.text_save);
    }

    @Override
    public void setListeners() {
        avatarLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        genderLayout.setOnClickListener(this);
        birthLayout.setOnClickListener(this);
        hometownLayout.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
        dutyLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void loadInBackground(int reqCode) {
        if(reqCode == 3) {
            // The reply is kept in response so onLoadFinished(3) can check its code and read the
            // photo URL.
            response = ApiService.uploadHead(imageInfos);
        } else if (reqCode == 4){
            // Birth travels as a separate argument rather than on userInfo; onLoadFinished has no
            // branch for 4, so PersonalInfoResponseListener dismisses the dialog and handles the
            // result.
            ApiService.completeUser(userInfo,birth,new PersonalInfoResponseListener(PersonalInfoFragment.this));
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
            // Any code other than 200 shows the server message and leaves the avatar view and
            // stored user unchanged.
            if (200 != response.getCode()) {
                Dialogs.showToast(getActivity(), response.getMessage());
            } else {
                // On 200 the new bitmap is shown, the returned data is stored as the current
                // user's photo URL and persisted, then a profile-changed broadcast goes out.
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
                // The picked image comes back through onRefreshData with type 2.
                PhotoPicker.getInstance().showPicker(getActivity(), -1, true);
                break;
            case R.id.layout_name:
                // Each edit dialog is prefilled with the row's current text and reports back
                // through a callback that rewrites that view.
                Dialogs.showEditTextDialog(getActivity(),
                        "请输入姓名", nameView.getText().toString(), 20, "请输入姓名", new PersonalNameCallback(this));
                break;
            case R.id.layout_gender:
                // GenderCallback maps the chosen index back into the same genders array shown
                // here.
                Dialogs.showListDialog(getActivity(), "请选择性别", Arrays.asList(genders), new GenderCallback(this));
                break;
            case R.id.layout_birth:
                Dialogs.showYearMonthPicker(getActivity(), "请选择出生年月", birthView.getText().toString(), new BirthCallback(this));
                break;
            case R.id.layout_hometown:
                Dialogs.showCityPicker(getActivity(), "请选择家乡", false, hometownView.getText().toString(), new HometownCallback(this));
                break;
            case R.id.layout_company:
                Dialogs.showEditTextDialog(getActivity(),
                        "请输入公司名称", companyView.getText().toString(), 60, "请输入公司名称", new PersonalCompanyCallback(this));
                break;
            case R.id.layout_duty:
                Dialogs.showEditTextDialog(getActivity(),
                        "请输入公司职务", dutyView.getText().toString(), 30, "请输入公司职务", new PersonalDutyCallback(this));
                break;
            case R.id.layout_address:
                Dialogs.showEditTextDialog(getActivity(),
                        "请输入公司地点", addressView.getText().toString(), 80, "请输入公司地点", new PersonalAddressCallback(this));
                break;
            case R.id.text_save:
                // Reads every row as displayed; the first failing check below shows a toast and
                // breaks out of the switch, so no confirm dialog appears.
                name = nameView.getText().toString();
                gender = genderView.getText().toString();
                birth = birthView.getText().toString();
                hometown = hometownView.getText().toString();
                company = companyView.getText().toString();
                duty = dutyView.getText().toString();
                address = addressView.getText().toString();

                // Unedited text rows hold the placeholder '请输入'; it and empty text both count as
                // missing, e.g. name '请输入' stops here with the name toast.
                if ("请输入".equals(name) || TextUtils.isEmpty(name)) {
                    Dialogs.showToast(getActivity(), "请输入姓名");
                    break;
                }
                // Runs after the placeholder check, so a placeholder name gets the missing-name
                // message rather than the invalid-character one.
                if (!ValidateUtil.isValidNickname(name)){
                    Dialogs.showToast(getActivity(), "姓名禁止输入特殊字符");
                    break;
                }
                // Picker rows are compared only with the '请选择' placeholder, not checked for empty
                // text.
                if ("请选择".equals(gender)){
                    Dialogs.showToast(getActivity(), "请选择性别");
                    break;
                }
                if ("请选择".equals(birth)){
                    Dialogs.showToast(getActivity(), "请选择出生年月");
                    break;
                }
                if ("请选择".equals(hometown)){
                    Dialogs.showToast(getActivity(), "请选择家乡");
                    break;
                }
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
                userInfo = new UserInfo();
                userInfo.setUserName(name);
                // Only the exact text '女' maps to SEX_WOMAN; any other gender text becomes
                // SEX_MAN.
                userInfo.setUserSex("女".equals(gender) ? UserInfo.SEX_WOMAN : UserInfo.SEX_MAN);
                userInfo.setHometown(hometown);
                userInfo.setCompany(company);
                userInfo.setDuty(duty);
                userInfo.setCompanyAddress(address);

                // Request 4 starts only after confirmation, through PersonalSaveConfirmCallback.
                Dialogs.showConfirmDialog(getActivity(), "是否保存修改个人资料?", new PersonalSaveConfirmCallback(this));
                break;
        }
    }
}
