package co.velrevel.client.viewmodel.models;

import java.io.Serializable;

/**
 * What the home screen hands on to the work-profile screen when it opens it (a shift swap in
 * progress). Nothing reads its parts yet; it travels as an intent extra.
 */
public class HomeViewModelArgs implements Serializable {
}
