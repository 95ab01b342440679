// Stand-in for AppLovin MAX: the error handed to failure callbacks (loads here do not fail).
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
