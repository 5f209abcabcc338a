package com.bridelor.univcube.network;

/**
 * Holds the backend host and hands out the shared ApiManager and a ServiceApi.
 */
public class ApiManager {

    /**
     * The system property "univcube.host" points the app at another backend (tests and the start
     * command use the stand-in on this machine).
     */
    public static final String HOST_URL = System.getProperty("univcube.host", "https://api.example");


    private static ApiManager instance;
    public static ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    /**
     * Builds a new OkHttp client and Retrofit proxy on every call.
     */
    public ServiceApi SeviceApi(){
        return RetrofitClient.getInstance().initClient();
    }

}
