/*
 * Replaces the host and port of a URL and keeps its scheme and path.
 */
package com.telvalio.appupdate.utils;

public class UrlHandleUtil {


    /**
     * 将主机地址和及端口号替换到原有的URL上，并返回新的URL
     * @param host 主机地址
     * @param port 主机端口号
     * @param fileUrl 文件的URL
     * @return 新的文件URL(未经过编码，请注意)
     */
    public static String replaceDomainAndPort(String host, String port,String fileUrl){
        // Stays empty and is returned as is when fileUrl has no "//".
        String url_bak = "";
        // 分割成[协议，剩余参数]
        if (fileUrl.indexOf("//") != -1) {
            String[] portocol = fileUrl.split("//");
            String url = portocol[0] + "//";
            // A null or empty port gives only the host, with no colon.
            if (port != null && port.length() != 0) {
                url += host + ":" + port;
            } else {
                url += host;
            }
            if(portocol.length>=1){
                if(portocol[1].indexOf("/")!=-1){
                    String[] args = portocol[1].split("/");
                    if(args.length>1){
                        for(int i =1;i<args.length;i++){
                            url += "/"+args[i];
                        }
                    }
                    url_bak = url;
                    System.out.println("url_bak:"+url_bak);
                }else{
                    url_bak = url;
                    System.out.println("url_bak:"+url_bak);
                }
            }
        }
        return url_bak;
    }

}
