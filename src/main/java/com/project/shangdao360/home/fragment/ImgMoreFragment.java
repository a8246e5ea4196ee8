/*
 * Shows one zoomable photo with its title and lets the user share it. The host must call setPhoto
 * before the view is created, because onCreateView reads the photo only once. The photo's URL is
 * kept in imgUrl. The share button opens a share board limited to two platforms, and its callback
 * shares that URL as an image with the title as text.
 */
package com.project.shangdao360.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bm.library.PhotoView;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.PhotoModel;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ImgMoreFragment extends Fragment {


    PhotoView mPhotoView;
    TextView img_title;

    PhotoModel photo;

    /**
     * Only stores the model, so it affects the screen only if called before onCreateView.
     */
    public void setPhoto(PhotoModel photo) {
        this.photo = photo;
    }

    TextView tv_share;
    /**
     * Stays empty until a photo with a URL is shown; the share callback checks it so nothing is
     * shared without an image.
     */
    private String imgUrl = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_img_more, container, false);
        img_title = view.findViewById(R.id.img_title);

        mPhotoView = view.findViewById(R.id.img1);
        // 启用图片缩放功能
        mPhotoView.enable();

        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Without a photo or a URL, the title keeps its layout default, the image stays empty and
        // imgUrl stays empty.
        if (photo != null && photo.getUrl() != null) {

            imgUrl = photo.getUrl();
            img_title.setText(photo.getTitle());
            Picasso.with(getActivity())
                    .load(photo.getUrl())
                    .into(mPhotoView);
        }

        tv_share = (TextView) view.findViewById(R.id.tv_share);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two platforms listed here appear on the board, and choosing one calls
                // shareBoardlistener.
                new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setShareboardclickCallback(shareBoardlistener)
                        .open();
            }
        });


        return view;
    }

    /**
     * Built when the fragment is constructed, but getActivity and img_title are read only when a
     * platform is picked, by which time the view exists.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // Sharing is skipped when no URL was loaded; the text is read from the title view at
            // click time.
            if (!imgUrl.equals("")){
                UMImage image = new UMImage(getActivity(), imgUrl);
                new ShareAction(getActivity()).setPlatform(share_media)
                        .withText(img_title.getText().toString())
                        .withMedia(image)
                        .share();
            }
        }
    };

}
