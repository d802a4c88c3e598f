/*
 * Builds the IExternalAppFeature objects that FeatureNavigation launches: camera capture, picking
 * a gallery image or a file, opening this app's system settings page, and viewing a URL. Each
 * object supplies an Intent, a request code that tells results apart, and any runtime permissions
 * that must be granted first. FeatureNavigation checks those permissions, then calls getIntent and
 * startActivityForResult. Only the camera feature declares a permission and prepares a file. It
 * creates that file when the feature is built, so the saved path can be read back through
 * getExtraData after the result returns.
 */
package co.velrevel.client.base.features;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.ITempFileHandler;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class BaseFeatureFactory implements IBaseFeatureFactory {

    private final Context mContext;
    protected final ITempFileHandler mTempFileHandler;

    @Inject
    protected BaseFeatureFactory(Context context, ITempFileHandler tempFileHandler) {
        mContext = context;
        mTempFileHandler = tempFileHandler;
    }

    @Override
    public IExternalAppFeature takePhoto() {
        // Each call builds a new TakePhoto, which asks the handler for a temp file right away,
        // before any permission check or launch.
        return new TakePhoto(mTempFileHandler);
    }

    @Override
    public IExternalAppFeature pickGalleryImage() {
        return new PickImage(mContext);
    }

    @Override
    public IExternalAppFeature pickFile() {
        return new PickFile();
    }

    @Override
    public IExternalAppFeature pickFileWithType(String mimeType) {
        return new PickFile(mimeType);
    }

    @Override
    public IExternalAppFeature reviewAppSettings() {
        return new ReviewSettings();
    }

    @Override
    public IExternalAppFeature openUrl(String url) {
        return new OpenUrl(url);
    }

    private static class TakePhoto implements IExternalAppFeature {

        /**
         * Null when createTempFile threw an IOException; otherwise it is the file the camera app
         * writes into and the value getExtraData returns.
         */
        private final String mAbsolutePath;

        TakePhoto(ITempFileHandler tempFileHandler) {
            File file = null;
            try {
                file = tempFileHandler.createTempFile();
            } catch (IOException ignore) {
            }
            mAbsolutePath = file != null ? file.getAbsolutePath() : null;
        }

        @Override
        public String getExtraData() {
            return mAbsolutePath;
        }

        @Override
        public String[] getRequiredRuntimePermissions() {
            return new String[]{Manifest.permission.CAMERA};
        }

        @Override
        public Intent getIntent(Context context) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Throws when no installed app handles image capture.
            // FeatureNavigation.startExternalApp catches it and shows the feature's fail message
            // or a default notice.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                throw new RuntimeException();
            }
            File file = new File(mAbsolutePath);
            // The camera app is given a content URI, not a raw path. The authority is the package
            // name plus ".file_provider" (for a package named co.velrevel.client, that is
            // co.velrevel.client.file_provider). getUriForFile throws IllegalArgumentException if
            // no declared provider with that authority covers the file.
            Uri outputFileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".file_provider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

            return intent;
        }

        @Override
        public int getRequestCode() {
            // Request codes 300, 400 and 500 let the caller tell camera, image and file results
            // apart in onActivityResult; the settings and URL features both use 0.
            return 300;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

    }

    private static class PickImage implements IExternalAppFeature {

        private final Context mContext;

        PickImage(Context context) {
            mContext = context;
        }

        @Override
        public Intent getIntent(Context context) {
            Intent chooseFileIntent = new Intent();
            chooseFileIntent.setType("*/*");
            String[] mimetypes = {"image/*"};
            chooseFileIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
            chooseFileIntent.setAction(Intent.ACTION_GET_CONTENT);

            // Wrapped in a chooser whose title comes from the context stored at construction, not
            // the context passed to this method.
            return Intent.createChooser(chooseFileIntent, mContext.getString(R.string.select_media));
        }

        @Override
        public int getRequestCode() {
            return 400;
        }

        @Override
        public String[] getRequiredRuntimePermissions() {
            return null;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

    }

    private static class PickFile implements IExternalAppFeature {

        private final String mimeType;

        PickFile() {
            mimeType = null;
        }

        PickFile(String mimeType) {
            this.mimeType = mimeType;
        }

        @Override
        public Intent getIntent(Context context) {
            Intent chooseFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
            // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
            chooseFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
            chooseFileIntent.setType("*/*");
            // The no-argument constructor leaves mimeType null, so no extra is added and any type
            // can be picked. pickFileWithType("application/pdf") adds the one-element array
            // ["application/pdf"].
            if (mimeType != null) {
                String[] mimeTypes = {mimeType};
                chooseFileIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
            chooseFileIntent.setAction(Intent.ACTION_GET_CONTENT);
            return chooseFileIntent;
        }

        @Override
        public int getRequestCode() {
            return 500;
        }

        @Override
        public String[] getRequiredRuntimePermissions() {
            return null;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

    }


    private static class ReviewSettings implements IExternalAppFeature {

        @Override
        public Intent getIntent(Context context) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A URI of the form package:<this app's package> selects this app's details page in
            // system settings.
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            return intent;
        }

        @Override
        public int getRequestCode() {
            return 0;
        }

        @Override
        public String[] getRequiredRuntimePermissions() {
            return null;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

    }

    private static class OpenUrl implements IExternalAppFeature {

        private final String url;

        public OpenUrl(String url) {
            this.url = url;
        }

        @Override
        public Intent getIntent(Context context) {
            // If no app can view this URI, starting the intent throws ActivityNotFoundException,
            // which FeatureNavigation catches and reports to the user.
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }

        @Override
        public int getRequestCode() {
            return 0;
        }

        @Override
        public String[] getRequiredRuntimePermissions() {
            return null;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

    }

}
