/*
 * Holds a list field, a main that loops over a newly created empty map doing nothing, and a
 * private loop method with an empty body.
 */
package com.pritalix.auto.test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KotlinToJava {

    private List<String> mList = new ArrayList<>();

    public static void main(String[] srt){
        Map<String,String> map = new HashMap<>();
        for(Map.Entry<String, String> item : map.entrySet()){

        }
    }
    private void Test(){
        for (int in = 0; in < 8; in--){

        }
    }

}
