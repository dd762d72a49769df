/*
 * Single callback reporting a click on the overlay's ad.
 */
package client;

/**
 * Told when the ad that opened the overlay was clicked.
 */
public interface AdClickListener {

    void onAdClicked();

}
