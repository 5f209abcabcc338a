package com.bridelor.univcube.network;

/**
 * Only the constructors, getInstance and SeviceApi are shown.
 */
public class ApiManager {

    public static final String HOST_URL = "https://api.example";


    private static ApiManager util;
    public static ApiManager getInstance() {
        if (util == null) {
            util = new ApiManager();
        }
        return util;
    }

    /**
     * Builds a new OkHttp client and Retrofit proxy on every call.
     */
    public ServiceApi SeviceApi(){
        return RetrofitClient.getInstance().initClient();
    }

}
