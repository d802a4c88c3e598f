/*
 * Each method returns an IExternalAppFeature of the kind IFeatureNavigation.navigateExternalApp
 * accepts. pickFileWithType narrows the picker to one MIME type.
 */
package co.velrevel.client.base.features;

/**
 * The stock external-app features: camera, gallery, files, app settings, a web page.
 */
public interface IBaseFeatureFactory {

    IExternalAppFeature takePhoto();

    IExternalAppFeature pickGalleryImage();

    IExternalAppFeature pickFile();

    IExternalAppFeature pickFileWithType(String mimeType);

    IExternalAppFeature reviewAppSettings();

    IExternalAppFeature openUrl(String url);
}
