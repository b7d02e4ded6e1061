/*
 * Collects the fields of a new party (images, title, invite count, start and end time, area,
 * address, description, goal, fee and scope), checks them, and either opens a preview or asks for
 * confirmation before posting. Picked images arrive through onRefreshData with refresh type 2,
 * which appends a decoded bitmap and its ImageInfo to two parallel lists and reveals the next
 * thumbnail slot. Both submit buttons read the widgets into the string fields, validate in a fixed
 * order and build newParty. Load id 4 sends newParty through ApiService.addParty in
 * loadInBackground, stores the reply in response, and onLoadFinished reports it.
 */
package org.garrorio.app.control.party2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.ImageInfo;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.third.photo.PhotoPicker;
import org.garrorio.app.model.util.DeviceUtil;
import org.garrorio.app.model.util.ResourceUtil;
import org.garrorio.app.view.emoji.ContainsEmojiEditText;

/**
 * Acts as its own listener for clicks, both radio groups and the invite count text watcher, so
 * every callback reads and writes the same shared fields.
 */
public class PartyCreateFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, TextWatcher {
	
	private RadioButton goalButton0;
	
	private RadioButton goalButton1;
	
	private RadioButton goalButton2;
	
	private RadioButton feeButton0;
	
	private RadioButton feeButton1;
	
	private RadioButton feeButton2;
	
	private RelativeLayout coverLayout;
	
	RelativeLayout extraRowLayout1;
	
	RelativeLayout extraRowLayout2;
	
	private RelativeLayout startTimeLayout;
	
	private RelativeLayout endTimeLayout;
	
	private RelativeLayout areaLayout;
	
	private RelativeLayout scopeLayout;
	
	private TextView descCountText;
	
	TextView imageCountText;
	
	TextView startTimeText;
	
	TextView endTimeText;
	
	TextView areaText;
	
	private TextView previewButton;
	
	private TextView publishButton;
	
	/**
	 * Thumbnail slot index, 0 to 5, that the next picked image fills; the picker is opened with it
	 * and onRefreshData reads it back from the result bundle.
	 */
	int selectedPosition;
		
	private String imageData;
	
	private byte[] imageBytes;
	
	/**
	 * Last decoded image; it is kept after being added to bitmapList and recycled in
	 * releaseResources.
	 */
	private Bitmap currentBitmap;
	
	/**
	 * The six thumbnail views in slot order, so a slot index from the picker maps straight to its
	 * view.
	 */
	List<ImageView> thumbnailViews;
	
	/**
	 * Grows in step with imageInfoList: onRefreshData adds to both lists together, and
	 * releaseResources indexes this list by the other's size.
	 */
	List<Bitmap> bitmapList;
	
	List<ImageInfo> imageInfoList;
	
	private ImageInfo imageInfo;
	
	/**
	 * Built only when every check on a submit button passes; loadInBackground sends it for load id
	 * 4.
	 */
	private PartyInfo newParty;
	
	ImageView coverImage;
	
	private ImageView thumbnail0;
	
	private ImageView thumbnail1;
	
	private ImageView thumbnail2;
	
	private ImageView thumbnail3;
	
	private ImageView thumbnail4;
	
	private ImageView thumbnail5;
	
	private ImageView scopeIcon;
	
	LinearLayout imageRowLayout;
	
	LinearLayout uploadHintLayout;
	
	LinearLayout previewLayout;
	
	private ContainsEmojiEditText titleEdit;
	
	private ContainsEmojiEditText limitCountEdit;
	
	private ContainsEmojiEditText addressEdit;
	
	private ContainsEmojiEditText descriptionEdit;
	
	private RadioGroup goalGroup;
	
	private RadioGroup feeGroup;
	
	/**
	 * Cached form values, filled from arguments at start and re-read from the widgets on each
	 * submit.
	 */
	private String title;
	
	private String limitCountText;
	
	private String startTime;
	
	private String endTime;
	
	private String area;
	
	private String address;
	
	private String description;
	
	/**
	 * After initArguments these three change only through updateScope, updateGoalSelection and
	 * updateFeeSelection, which also refresh the matching widgets.
	 */
	private int scope;
	
	private int goal;
	
	private int fee;
	
	private Gson gson;
	
	private PartyInfo existingParty;
	
	/**
	 * Written by loadInBackground and read by onLoadFinished, so the load must finish before the
	 * result is shown.
	 */
	private BaseInfo response;
	
	/**
	 * Slot indexes matching the six thumbnails; slot5 is the last slot, after which no further
	 * slot is revealed.
	 */
	private final int slot0 = 0;
	
	private final int slot1 = 1;
	
	private final int slot2 = 2;
	
	private final int slot3 = 3;
	
	private final int slot4 = 4;
	
	private final int slot5 = 5;
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_party_create;
	}

	@Override
	public String getStatisticName() {
		return null;
	}

	@Override
	public void initArguments(Bundle arguments) {
		gson = new Gson();
		// Reads the party to edit as JSON; when the key is absent Gson returns null and the
		// defaults below are used.
		String partyJson = arguments.getString("party_info");
		existingParty = gson.fromJson(partyJson, PartyInfo.class);
		if (null == existingParty) {
			// Time and area start as the placeholder string that the submit checks compare against
			// to detect an unset value.
			title = "";
			description = "";
			limitCountText = "";
			startTime = "请选择";
			endTime = "请选择";
			area = "请选择";
			address = "";
			scope = PartyInfo.SCOPE_PUBLIC;
			goal = PartyInfo.GOAL_ALL;
			fee = PartyInfo.FEE_AA;
		} else {
			title = existingParty.getTitle();
			description = existingParty.getDesc();
			// The stored int limit becomes text for the edit field, for example 10 becomes "10".
			limitCountText = String.valueOf(existingParty.getLimitCount());
			startTime = existingParty.getStartTime();
			endTime = existingParty.getEndTime();
			area = existingParty.getArea();
			address = existingParty.getAddress();
			scope = existingParty.getScope();
			goal = existingParty.getGoal();
			fee = existingParty.getFee();
		}
		
		// Needs findViews to have run first, since the thumbnail fields and imageCountText are
		// read here.
		thumbnailViews = new ArrayList<ImageView>();
		thumbnailViews.add(thumbnail0);
		thumbnailViews.add(thumbnail1);
		thumbnailViews.add(thumbnail2);
		thumbnailViews.add(thumbnail3);
		thumbnailViews.add(thumbnail4);
		thumbnailViews.add(thumbnail5);
		
		bitmapList = new ArrayList<Bitmap>();
		imageInfoList = new ArrayList<ImageInfo>();
		// Always shows 0 at this point, because both image lists have just been created empty.
		imageCountText.setText(String.valueOf(imageInfoList.size()));
		
		// Passes a length limit to each edit field; only the description also gets a view for its
		// running count.
		titleEdit.setCounter(null, 80);
		limitCountEdit.setCounter(null, 4);
		addressEdit.setCounter(null, 60);
		descriptionEdit.setCounter(descCountText, 1000);
	}

	@Override
	public void initData(LayoutInflater inflater) {
		// Sizes the cover at full screen width and half that height, for example 1080 by 540.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtil.getMobileInfo(getActivity()).getScreen_width(), 
				DeviceUtil.getMobileInfo(getActivity()).getScreen_width()/2);
		coverLayout.setLayoutParams(params);
		// Starts with only the upload hint visible; the thumbnails are INVISIBLE rather than GONE,
		// so they keep their place in the row.
		uploadHintLayout.setVisibility(View.VISIBLE);
		previewLayout.setVisibility(View.GONE);
		imageRowLayout.setVisibility(View.GONE);
		extraRowLayout1.setVisibility(View.GONE);
		extraRowLayout2.setVisibility(View.GONE);
		thumbnail0.setVisibility(View.INVISIBLE);
		thumbnail1.setVisibility(View.INVISIBLE);
		thumbnail2.setVisibility(View.INVISIBLE);
		thumbnail3.setVisibility(View.INVISIBLE);
		thumbnail4.setVisibility(View.INVISIBLE);
		thumbnail5.setVisibility(View.INVISIBLE);
		titleEdit.setText(title);
		descriptionEdit.setText(description);
		limitCountEdit.setText(limitCountText);
		startTimeText.setText(startTime);
		endTimeText.setText(endTime);
		areaText.setText(area);
		addressEdit.setText(address);
		// Going through the update methods, rather than setting the fields alone, also applies the
		// highlight for the restored values.
		updateScope(scope);
		updateGoalSelection(goal);
		updateFeeSelection(fee);
	}

	@Override
	public void findViews(View rootView) {
		coverImage = (ImageView) rootView.findViewById(R.id.iv_group_cover_img);
		thumbnail0 = (ImageView) rootView.findViewById(R.id.iv_group_add_image_item0);
		thumbnail1 = (ImageView) rootView.findViewById(R.id.iv_group_add_image_item1);
		thumbnail2 = (ImageView) rootView.findViewById(R.id.iv_group_add_image_item2);
		thumbnail3 = (ImageView) rootView.findViewById(R.id.iv_group_add_image_item3);
		thumbnail4 = (ImageView) rootView.findViewById(R.id.iv_group_add_image_item4);
		thumbnail5 = (ImageView) rootView.findViewById(R.id.iv_group_add_image_item5);
		scopeIcon = (ImageView) rootView.findViewById(R.id.iv_group_privacy_icon);
		imageRowLayout = (LinearLayout) rootView.findViewById(R.id.ll_group_image_bar);
		uploadHintLayout = (LinearLayout) rootView.findViewById(R.id.ll_group_upload_image);
		previewLayout = (LinearLayout) rootView.findViewById(R.id.ll_group_main_image);
		titleEdit = (ContainsEmojiEditText) rootView.findViewById(R.id.et_group_title_text);
		limitCountEdit = (ContainsEmojiEditText) rootView.findViewById(R.id.et_group_limit_count);
		addressEdit = (ContainsEmojiEditText) rootView.findViewById(R.id.et_group_address_text);
		descriptionEdit = (ContainsEmojiEditText) rootView.findViewById(R.id.et_group_desc_text);
		goalGroup = (RadioGroup) rootView.findViewById(R.id.rd_group_goal);
		feeGroup = (RadioGroup) rootView.findViewById(R.id.rd_group_fee);
		goalButton0 = (RadioButton) rootView.findViewById(R.id.rb_group_goal0);
		goalButton1 = (RadioButton) rootView.findViewById(R.id.rb_group_goal1);
		goalButton2 = (RadioButton) rootView.findViewById(R.id.rb_group_goal2);
		feeButton0 = (RadioButton) rootView.findViewById(R.id.rb_group_fee0);
		feeButton1 = (RadioButton) rootView.findViewById(R.id.rb_group_fee1);
		feeButton2 = (RadioButton) rootView.findViewById(R.id.rb_group_fee2);
		extraRowLayout1 = (RelativeLayout) rootView.findViewById(R.id.rl_group_image_bar_extra_line1);
		extraRowLayout2 = (RelativeLayout) rootView.findViewById(R.id.rl_group_image_bar_extra_line2);
		coverLayout = (RelativeLayout) rootView.findViewById(R.id.rl_group_cover_layout);
		startTimeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_group_start_time);
		endTimeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_group_end_time);
		areaLayout = (RelativeLayout) rootView.findViewById(R.id.rl_group_area);
		scopeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_group_privacy);
		descCountText = (TextView) rootView.findViewById(R.id.tv_group_desc_count);
		imageCountText = (TextView) rootView.findViewById(R.id.tv_group_image_count);
		startTimeText = (TextView) rootView.findViewById(R.id.tv_group_start_text);
		endTimeText = (TextView) rootView.findViewById(R.id.tv_group_end_text);
		areaText = (TextView) rootView.findViewById(R.id.tv_group_area_text);
		previewButton = (TextView) rootView.findViewById(R.id.tv_group_preview_publish);
		publishButton = (TextView) rootView.findViewById(R.id.tv_group_publish);
	}

	@Override
	public void setListeners() {
		// Every thumbnail shares this fragment as its click listener; onClick tells them apart by
		// view id.
		thumbnail0.setOnClickListener(this);
		thumbnail1.setOnClickListener(this);
		thumbnail2.setOnClickListener(this);
		thumbnail3.setOnClickListener(this);
		thumbnail4.setOnClickListener(this);
		thumbnail5.setOnClickListener(this);
		uploadHintLayout.setOnClickListener(this);
		previewLayout.setOnClickListener(this);
		startTimeLayout.setOnClickListener(this);
		endTimeLayout.setOnClickListener(this);
		areaLayout.setOnClickListener(this);
		scopeLayout.setOnClickListener(this);
		previewButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		// Only the invite count field is watched, so afterTextChanged never sees text from the
		// other fields.
		limitCountEdit.addTextChangedListener(this);
		goalGroup.setOnCheckedChangeListener(this);
		feeGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Strip leading zeros from the invite count
		if (s.toString().startsWith("0")) {
			// The watcher is removed while the text is replaced, so setText does not call back
			// into this method; it is added again afterwards.
			limitCountEdit.removeTextChangedListener(this);
			// Parsing drops the leading zeros, for example "007" becomes "7"; a lone "0" stays
			// "0".
			limitCountEdit.setText(String.valueOf(Integer.parseInt(s.toString())));
			// Moves the cursor to the end, since replacing the text would otherwise leave it at
			// the start.
			limitCountEdit.setSelection(limitCountEdit.getText().toString().length());
			limitCountEdit.addTextChangedListener(this);
	    }
	}
	
	@Override
	public void onBeforeLoad(int index) {
	}
	
	@Override
	public void onRefreshData(int refreshType, Bundle bundle) {
		// Refresh type 2 carries a picked image; its slot index arrives as a string and is parsed
		// back to an int.
		if (refreshType == 2) {
			try {
				selectedPosition = Integer.parseInt(bundle.getString("image_position"));
				imageData = bundle.getString("image_bytes");
				imageInfo = new ImageInfo();
				// The ImageInfo keeps the raw string, which is what is later sent with the party;
				// the bytes are used only to build the bitmap.
				imageInfo.setBackground(imageData);
				// The picked image arrives as an ISO-8859-1 encoded string
				imageBytes = imageData.getBytes("ISO-8859-1");
				currentBitmap = ResourceUtil.bytesToBitmap(imageBytes);
				// A null bitmap means decoding failed; nothing is added to the lists and only the
				// error toast is shown.
				if (null == currentBitmap) {
					Dialogs.showToast(getActivity(), "聚会图片上传失败");
				} else {
					// Both lists are appended together, so they keep the same length and index
					// order.
					bitmapList.add(currentBitmap);
					imageInfoList.add(imageInfo);
					imageCountText.setText(String.valueOf(imageInfoList.size()));
					// The newest image becomes the cover and fills its slot, and the hint is
					// swapped for the cover preview.
					coverImage.setImageBitmap(currentBitmap);
					thumbnailViews.get(selectedPosition).setImageBitmap(currentBitmap);
					uploadHintLayout.setVisibility(View.GONE);
					previewLayout.setVisibility(View.VISIBLE);
					// Reveals the next slot as an add button unless slot 5 was filled; picking
					// into slot 0 also makes slot 0 itself visible, for example filling 0 shows
					// slots 0 and 1.
					if (slot5 != selectedPosition) {
						if (selectedPosition == slot0) {
							thumbnailViews.get(selectedPosition).setVisibility(View.VISIBLE);
						}
						thumbnailViews.get(selectedPosition + 1).setVisibility(View.VISIBLE);
						thumbnailViews.get(selectedPosition + 1).setImageResource(R.drawable.ic_image_add_cover);
					}
					// Slots 0 and 1 show the image row with only the second extra row; from slot 2
					// upward both extra rows show, for example filling slot 3 shows all three
					// rows.
					if (selectedPosition < slot2) {
						imageRowLayout.setVisibility(View.VISIBLE);
						extraRowLayout1.setVisibility(View.GONE);
						extraRowLayout2.setVisibility(View.VISIBLE);
					} else {
						imageRowLayout.setVisibility(View.VISIBLE);
						extraRowLayout1.setVisibility(View.VISIBLE);
						extraRowLayout2.setVisibility(View.VISIBLE);
					}
				}
			} catch (Exception e) {
				Dialogs.showToast(getActivity(), "聚会图片上传失败");
			}
		} else if (refreshType == 3) {
			// Refresh 3 only dismisses the progress dialog.
			Dialogs.dismissDialog();
		}
	}

	@Override
	public void loadInBackground(int loadId) {
		// Load id 4 is the only background job here; it sends the party built by the publish path.
		if (loadId == 4) {
			response = ApiService.addParty(newParty);
		}
	}

	@Override
	public void onLoadFinished(int loadId) {
		if (loadId == 4) {
			Dialogs.dismissDialog();
			// A code of 200 also broadcasts that a party was published; either way the server
			// message is shown as a toast.
			if (200 == response.getCode()) {
				Broadcaster.sendPartyPublished();
			    Dialogs.showToast(getActivity(), response.getMessage());
			} else {
				Dialogs.showToast(getActivity(), response.getMessage());
			}
		}
	}

	@Override
	public void releaseResources() {
		// Removes the picker's temporary file before the bitmaps are freed.
		PhotoPicker.getInstance().deleteTempFile();
		if (null != imageInfoList) {
			// Recycles each stored bitmap that is not yet recycled, relying on bitmapList being at
			// least as long as imageInfoList.
			for (int i = 0; i < imageInfoList.size(); i++) {
				if (null != bitmapList.get(i) && !bitmapList.get(i).isRecycled()) {
					bitmapList.get(i).recycle();
				}
			}
		}
		// currentBitmap is checked again because it may already have been recycled as part of
		// bitmapList.
		if (null != currentBitmap && !currentBitmap.isRecycled()) {
			currentBitmap.recycle();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Maps each radio button id to its PartyInfo constant: goal buttons 0 to 2 give all, man
		// and woman; fee buttons 0 to 2 give treat, AA and ask.
		switch (group.getId()) {
		case R.id.rd_group_goal:
			switch (checkedId) {
			case R.id.rb_group_goal0:
				updateGoalSelection(PartyInfo.GOAL_ALL);
				break;
			case R.id.rb_group_goal1:
				updateGoalSelection(PartyInfo.GOAL_MAN);
				break;
			case R.id.rb_group_goal2:
				updateGoalSelection(PartyInfo.GOAL_WOMAN);
				break;
			default:
				break;
			}
			break;
	    case R.id.rd_group_fee:
			switch (checkedId) {
			case R.id.rb_group_fee0:
				updateFeeSelection(PartyInfo.FEE_TREAT);
				break;
			case R.id.rb_group_fee1:
				updateFeeSelection(PartyInfo.FEE_AA);
				break;
			case R.id.rb_group_fee2:
				updateFeeSelection(PartyInfo.FEE_ASK);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Tapping a thumbnail either shows the image already in that slot or opens the picker for
		// it.
		switch (v.getId()) {
		case R.id.iv_group_add_image_item0:
			    selectedPosition = slot0;
				// A slot counts as filled only when its index is below the number of stored images
				// and its bitmap is not null; for example with two images, slot 1 shows its bitmap
				// and slot 2 opens the picker.
				if (imageInfoList.size() > selectedPosition && null != bitmapList.get(selectedPosition)) {
					uploadHintLayout.setVisibility(View.GONE);
					previewLayout.setVisibility(View.VISIBLE);
					thumbnailViews.get(selectedPosition).setImageBitmap(bitmapList.get(selectedPosition));
					coverImage.setImageBitmap(bitmapList.get(selectedPosition));
				} else {
					PhotoPicker.getInstance().showPicker(getActivity(), selectedPosition, false);
				}
			break;
			
		case R.id.iv_group_add_image_item1:
			    selectedPosition = slot1;
				if (imageInfoList.size() > selectedPosition && null != bitmapList.get(selectedPosition)) {
					uploadHintLayout.setVisibility(View.GONE);
					previewLayout.setVisibility(View.VISIBLE);
					thumbnailViews.get(selectedPosition).setImageBitmap(bitmapList.get(selectedPosition));
					coverImage.setImageBitmap(bitmapList.get(selectedPosition));
				} else {
					PhotoPicker.getInstance().showPicker(getActivity(), selectedPosition, false);
				}
			break;
			
		case R.id.iv_group_add_image_item2:
				selectedPosition = slot2;
				if (imageInfoList.size() > selectedPosition && null != bitmapList.get(selectedPosition)) {
					uploadHintLayout.setVisibility(View.GONE);
					previewLayout.setVisibility(View.VISIBLE);
					thumbnailViews.get(selectedPosition).setImageBitmap(bitmapList.get(selectedPosition));
					coverImage.setImageBitmap(bitmapList.get(selectedPosition));
				} else {
					PhotoPicker.getInstance().showPicker(getActivity(), selectedPosition, false);
				}
			break;
			
		case R.id.iv_group_add_image_item3:
			    selectedPosition = slot3;
				if (imageInfoList.size() > selectedPosition && null != bitmapList.get(selectedPosition)) {
					uploadHintLayout.setVisibility(View.GONE);
					previewLayout.setVisibility(View.VISIBLE);
					thumbnailViews.get(selectedPosition).setImageBitmap(bitmapList.get(selectedPosition));
					coverImage.setImageBitmap(bitmapList.get(selectedPosition));
				} else {
					PhotoPicker.getInstance().showPicker(getActivity(), selectedPosition, false);
				}
			break;
			
		case R.id.iv_group_add_image_item4:
			    selectedPosition = slot4;
				if (imageInfoList.size() > selectedPosition && null != bitmapList.get(selectedPosition)) {
					uploadHintLayout.setVisibility(View.GONE);
					previewLayout.setVisibility(View.VISIBLE);
					thumbnailViews.get(selectedPosition).setImageBitmap(bitmapList.get(selectedPosition));
					coverImage.setImageBitmap(bitmapList.get(selectedPosition));
				} else {
					PhotoPicker.getInstance().showPicker(getActivity(), selectedPosition, false);
				}
			break;
			
		case R.id.iv_group_add_image_item5:
				selectedPosition = slot5;
				if (imageInfoList.size() > selectedPosition && null != bitmapList.get(selectedPosition)) {
					uploadHintLayout.setVisibility(View.GONE);
					previewLayout.setVisibility(View.VISIBLE);
					thumbnailViews.get(selectedPosition).setImageBitmap(bitmapList.get(selectedPosition));
					coverImage.setImageBitmap(bitmapList.get(selectedPosition));
				} else {
					PhotoPicker.getInstance().showPicker(getActivity(), selectedPosition, false);
				}
			break;
			
		// The upload hint opens the picker for the current selectedPosition, which is 0 until a
		// thumbnail is tapped.
		case R.id.ll_group_upload_image:
				PhotoPicker.getInstance().showPicker(getActivity(), selectedPosition, false);
			break;
			
		case R.id.ll_group_main_image:
				// Tapping the cover preview asks for confirmation of removal; the listener gets
				// this fragment so it can act on its state.
				Dialogs.showConfirmDialog(getActivity(), "是否确认删除该聚会图片?", new PhotoRemoveListener(this));
			break;
			
		case R.id.rl_group_start_time:
				// Hides the keyboard that titleEdit may hold open before a picker dialog appears.
				AppConfig.hideKeyboard(titleEdit);
				Dialogs.showDateTimePicker(getActivity(), "请选择聚会开始时间", 
						startTimeText.getText().toString(), new StartTimeListener(this));
			break;
			
		case R.id.rl_group_end_time:
				AppConfig.hideKeyboard(titleEdit);
				// The end time cannot be picked until a start time is set; the check compares the
				// label with the placeholder text.
				if ("请选择".equals(startTimeText.getText().toString())) {
					Dialogs.showToast(getActivity(), "请先选择开始时间");
					return;
				}
				// The end picker opens at the current end time, or at the start time when no end
				// is set yet.
				Dialogs.showDateTimePicker(getActivity(), "请选择聚会结束时间", "请选择".equals(endTimeText.getText().toString()) ? 
						startTimeText.getText().toString() : endTimeText.getText().toString(), new EndTimeListener(this));
			break;
			
		case R.id.rl_group_area:
				AppConfig.hideKeyboard(titleEdit);
				// The current area label is passed as the picker's starting value.
				Dialogs.showCityPicker(getActivity(), "请选择聚会所在区域", true, areaText.getText().toString(), 
						new AreaListener(this));
			break;
			
		case R.id.rl_group_privacy:
				// Each tap toggles between public and friend scope; any scope other than public
				// becomes public.
				if (scope == PartyInfo.SCOPE_PUBLIC) {
					updateScope(PartyInfo.SCOPE_FRIEND);
				} else {
					updateScope(PartyInfo.SCOPE_PUBLIC);
				}
			break;
			
		case R.id.tv_group_preview_publish:
				// The widgets are read again here, so the checks below see the latest text and not
				// the values from initArguments.
				title = titleEdit.getText().toString();
				description = descriptionEdit.getText().toString();
				limitCountText = limitCountEdit.getText().toString();
				startTime = startTimeText.getText().toString();
				endTime = endTimeText.getText().toString();
				area = areaText.getText().toString();
				address = addressEdit.getText().toString();
				// Checks run in order and only the first failure is shown: images, title, count,
				// start time, end time, area, address, then description.
				if (null == imageInfoList || 0 == imageInfoList.size()) {
					Dialogs.showToast(getActivity(), "请至少上传一张聚会图片");
				} else if (TextUtils.isEmpty(title)) {
					Dialogs.showToast(getActivity(), "请输入聚会主题");
				} else if (TextUtils.isEmpty(limitCountText)) {
					Dialogs.showToast(getActivity(), "请输入邀请人数");
				} else if (2 >= Integer.parseInt(limitCountText)) {
					Dialogs.showToast(getActivity(), "请至少邀请三个人");
				} else if ("请选择".equals(startTime)) {
					Dialogs.showToast(getActivity(), "请选择聚会开始时间");
				} else if ("请选择".equals(endTime)) {
					Dialogs.showToast(getActivity(), "请选择聚会结束时间");
				} else if ("请选择".equals(area)) {
					Dialogs.showToast(getActivity(), "请选择聚会所在区域");
				} else if (TextUtils.isEmpty(address)) {
					Dialogs.showToast(getActivity(), "请输入聚会详细地址");
				} else if (TextUtils.isEmpty(description)) {
					Dialogs.showToast(getActivity(), "请输入聚会说明");
				} else {
					   // Copies every checked value into a fresh PartyInfo; goal, fee and scope
					   // come from the fields kept by the update methods.
					   newParty = new PartyInfo();
					   newParty.setUser_info(AppConfig.currentUser);
					   newParty.setActivity_images(imageInfoList);
					   newParty.setTitle(title);
					   newParty.setLimit_number(Integer.parseInt(limitCountText));
					   newParty.setGender(goal);
					   newParty.setStart_time(startTime);
					   newParty.setEnd_time(endTime);
					   newParty.setDistrict(area);
					   newParty.setLocation(address);
					   newParty.setType(fee);
					   newParty.setDescription(description);
					   newParty.setPrivacy(scope);
					   // The preview button only opens the preview with the built party;
					   // publishing is confirmed through PublishListener instead.
					   Navigator.openPartyPreview(newParty);
				}
			break;
			
		// Runs the same checks and builds the same PartyInfo as the preview button, but ends in a
		// confirmation dialog.
		case R.id.tv_group_publish:
				title = titleEdit.getText().toString();
				description = descriptionEdit.getText().toString();
				limitCountText = limitCountEdit.getText().toString();
				startTime = startTimeText.getText().toString();
				endTime = endTimeText.getText().toString();
				area = areaText.getText().toString();
				address = addressEdit.getText().toString();
				if (null == imageInfoList || 0 == imageInfoList.size()) {
					Dialogs.showToast(getActivity(), "请至少上传一张聚会图片");
				} else if (TextUtils.isEmpty(title)) {
					Dialogs.showToast(getActivity(), "请输入聚会主题");
				} else if (TextUtils.isEmpty(limitCountText)) {
					Dialogs.showToast(getActivity(), "请输入邀请人数");
				} else if (2 >= Integer.parseInt(limitCountText)) {
					Dialogs.showToast(getActivity(), "请至少邀请三个人");
				} else if ("请选择".equals(startTime)) {
					Dialogs.showToast(getActivity(), "请选择聚会开始时间");
				} else if ("请选择".equals(endTime)) {
					Dialogs.showToast(getActivity(), "请选择聚会结束时间");
				} else if ("请选择".equals(area)) {
					Dialogs.showToast(getActivity(), "请选择聚会所在区域");
				} else if (TextUtils.isEmpty(address)) {
					Dialogs.showToast(getActivity(), "请输入聚会详细地址");
				} else if (TextUtils.isEmpty(description)) {
					Dialogs.showToast(getActivity(), "请输入聚会说明");
				} else {
					   newParty = new PartyInfo();
					   newParty.setUser_info(AppConfig.currentUser);
					   newParty.setActivity_images(imageInfoList);
					   newParty.setTitle(title);
					   newParty.setLimit_number(Integer.parseInt(limitCountText));
					   newParty.setGender(goal);
					   newParty.setStart_time(startTime);
					   newParty.setEnd_time(endTime);
					   newParty.setDistrict(area);
					   newParty.setLocation(address);
					   newParty.setType(fee);
					   newParty.setDescription(description);
					   newParty.setPrivacy(scope);
					   // The listener receives this fragment, so the send uses the newParty built
					   // just above.
					   Dialogs.showConfirmDialog(getActivity(), "聚会发布成功后不可修改, 是否确认申请发布?", new PublishListener(this));
				}
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Stores the goal and highlights the button whose constant matches it with red text and the
	 * selected background; the others get gray text and the plain background.
	 */
	private void updateGoalSelection(int goal) {
		this.goal = goal;
		goalButton0.setTextColor(ResourceUtil.getColor(this.goal == PartyInfo.GOAL_ALL ? R.color.red_1 : R.color.address_button_gray2));
		goalButton1.setTextColor(ResourceUtil.getColor(PartyInfo.GOAL_MAN == this.goal ? R.color.red_1 : R.color.address_button_gray2));
		goalButton2.setTextColor(ResourceUtil.getColor(PartyInfo.GOAL_WOMAN == this.goal ? R.color.red_1 : R.color.address_button_gray2));
		goalButton0.setBackgroundResource(this.goal == PartyInfo.GOAL_ALL ? R.drawable.bg_party_purpose_c : R.drawable.bg_party_purpose);
		goalButton1.setBackgroundResource(PartyInfo.GOAL_MAN == this.goal ? R.drawable.bg_party_purpose_c : R.drawable.bg_party_purpose);
		goalButton2.setBackgroundResource(PartyInfo.GOAL_WOMAN == this.goal ? R.drawable.bg_party_purpose_c : R.drawable.bg_party_purpose);
	}
	
	/**
	 * Works like updateGoalSelection for the three fee buttons, matching them against treat, AA
	 * and ask.
	 */
	private void updateFeeSelection(int fee) {
		this.fee = fee;
		feeButton0.setTextColor(ResourceUtil.getColor(this.fee == PartyInfo.FEE_TREAT ? R.color.red_1 : R.color.address_button_gray2));
		feeButton1.setTextColor(ResourceUtil.getColor(PartyInfo.FEE_AA == this.fee ? R.color.red_1 : R.color.address_button_gray2));
		feeButton2.setTextColor(ResourceUtil.getColor(PartyInfo.FEE_ASK == this.fee ? R.color.red_1 : R.color.address_button_gray2));
		feeButton0.setBackgroundResource(this.fee == PartyInfo.FEE_TREAT ? R.drawable.bg_party_purpose_c : R.drawable.bg_party_purpose);
		feeButton1.setBackgroundResource(PartyInfo.FEE_AA == this.fee ? R.drawable.bg_party_purpose_c : R.drawable.bg_party_purpose);
		feeButton2.setBackgroundResource(PartyInfo.FEE_ASK == this.fee ? R.drawable.bg_party_purpose_c : R.drawable.bg_party_purpose);
	}
	
	/**
	 * Stores the scope and shows the public icon only for SCOPE_PUBLIC; any other value shows the
	 * friend icon.
	 */
	private void updateScope(int scope) {
		this.scope = scope;
		if (this.scope == PartyInfo.SCOPE_PUBLIC) {
			scopeIcon.setImageResource(R.drawable.ic_party_scope_pub);
		} else {
			scopeIcon.setImageResource(R.drawable.ic_party_scope_friend);
		}
	}
}
