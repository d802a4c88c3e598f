package co.velrevel.client.cloudinary;

/**
 * Response of POST media/sign.
 */
public class CloudinarySignatureResponse {
}
