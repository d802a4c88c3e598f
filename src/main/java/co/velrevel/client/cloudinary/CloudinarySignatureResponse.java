package co.velrevel.client.cloudinary;

public class CloudinarySignatureResponse {
}
