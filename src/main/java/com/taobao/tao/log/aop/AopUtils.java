/*
 * Flattens runtime values into String-to-String maps for logging and decides whether method
 * hooking can run on the current device. Each get* helper handles one value shape: array,
 * collection or map, object fields, or boxed primitive. Each returns null when the value is null
 * or cannot be converted, and callers choose one according to a declared ParamsType. isSupportAOP
 * requires three things: a VM version that starts with "1", a CPU ABI reported by getprop that
 * does not contain "x86", and no YunOS system properties.
 */
package com.taobao.tao.log.aop;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public class AopUtils {

    /**
     * A primitive byte[] is decoded as text; every other array becomes an index-to-toString map,
     * so int[]{4,7} gives {"0":"4","1":"7"}. A null element throws inside the try, so the whole
     * result becomes null.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static Map<String,String> getArrayElement(Object value){
        
        Map<String,String> map=null;
        
        if(value!=null || value.getClass().isArray()){
            
            try{
                
                map=new HashMap<String, String>();
                
                // Only an exact primitive byte[] takes the text path; a Byte[] goes through the
                // generic element loop below.
                if(value.getClass().getName().equals(byte[].class.getName())){
                    
                    byte[] data=(byte[])value;
                    
                    // Arrays longer than 1024 bytes are cut to their first 1024 bytes and decoded
                    // as UTF-8 under a key that marks the cut; for example, 2000 bytes produce one
                    // "byte[]:cut" entry. Shorter arrays use the platform default charset.
                    if(data.length>1024){
                        
                        map.put("byte[]:cut", new String(data,0,1024,"utf-8"));
                        
                    }else{
                        
                        map.put("byte[]", new String(data));
                    }
                    
                    
                }else{
                    
                    // Array.get boxes primitive elements, so this loop works for any component
                    // type.
                    for(int i=0,len=Array.getLength(value);i<len;i++){
                        Object arrayItem=Array.get(value, i);
                        map.put(i+"", arrayItem.toString());
                    }
                }
                
            }catch(Exception e){
                map=null;
                e.printStackTrace();
            }
        }
        
        return map;
    }

    /**
     * Lists, Sets and Queues are numbered from "0" in iteration order, and Maps are keyed by each
     * key's toString. A Collection of another kind gives an empty map, and a non-collection gives
     * null. A null element, key or value throws and turns the result into null.
     */
    @SuppressWarnings("rawtypes")
    public static Map<String,String> getCollectionElement(Object value){
        
        Map<String,String> map=null;
        
        if(value!=null){
            
            try{

                map=new HashMap<String, String>();
                
                if(value instanceof Collection){

                    int index=0;

                    // List is tested first, so a type that is both a List and a Queue is read by
                    // index.
                    if(value instanceof List){
                        List list=(List)value;

                        for(int i=0,len=list.size();i<len;i++){
                            Object o=list.get(i);
                            map.put(index+"", o.toString());
                            index++;
                        } 

                    }else if(value instanceof Set){
                        Set set=(Set)value;

                        for(Object o:set){
                            map.put(index+"", o.toString());
                            index++;
                        }

                    }else if(value instanceof Queue){
                        Queue queue=(Queue)value;

                        for(Object o:queue){
                            map.put(index+"", o.toString());
                            index++;
                        }
                    }

                }else if(value instanceof Map){
                    
                    Map map2=(Map)value;

                    Set<?> keySet=map2.keySet();

                    for(Object set:keySet){

                        Object mapValue=map2.get(set);
                        
                        // Distinct keys whose toString values are equal overwrite each other in
                        // the result map.
                        map.put(set.toString(), mapValue.toString());
                    }
                }else{
                    map=null;
                }
                
            }catch(Exception e){
                map=null;
            }
        }
        
        return map;
    }
    
    /**
     * Dumps the declared fields of an object as name-to-toString pairs, with Strings returned
     * directly as {"String": value}. An Enum first gets a class-name-to-constant entry and then
     * also has its fields dumped. Fields whose value is null are left out.
     */
    public static Map<String,String> getObjectAttr(Object object){
        
        Map<String,String> map=null;
        
        if(object!=null){
            
            map=new HashMap<String, String>();
            
            if(object instanceof String){
                map.put("String", object.toString());
                
                return map;
                
            }else if(object instanceof Enum){
                
                map.put(object.getClass().getName(), object.toString());
            }
            
            // getDeclaredFields returns only this class's own fields, so inherited fields are not
            // logged.
            Field[] fields=object.getClass().getDeclaredFields();
            
            if(fields!=null && fields.length>0){
                
                for(Field f:fields){
                    
                    try{
                        
                        f.setAccessible(true);
                        
                        String attributeName=f.getName();
                        Object attrValue=null;
                        
                        // Static fields are read with a null receiver; they appear alongside
                        // instance fields under their plain names.
                        if(Modifier.isStatic(f.getModifiers())){
                            attrValue=f.get(null);
                        }else{
                            attrValue=f.get(object);
                        }
                        
                        if(attrValue!=null){

                            map.put(attributeName, attrValue.toString());

                        }
                        
                    }catch(Exception e){
                        
                        // A single field that cannot be read discards the whole dump, not just
                        // that entry.
                        return null;
                    }
                }
            
                // An object whose fields are all null yields null rather than an empty map.
                if(map.size()<=0){
                    
                    map=null;
                }
            }else{
                // A class that declares no fields yields null, dropping any enum entry added
                // above.
                map=null;
            }
            
        }
        
        return map;
    }

    /**
     * Keys the value by primitive type name, so Integer 5 gives {"int":"5"}; any other type uses
     * its simple class name, so "a" gives {"String":"a"}. getClass on an object returns the
     * wrapper class, so the wrapper comparisons are the ones that match.
     */
    public static Map<String,String> getBaseTypeValue(Object value){
        
        Map<String,String> map=null;
        
        if(value!=null){
            
            try{

                map=new HashMap<String, String>();
                
                if(value.getClass()==boolean.class
                        ||value.getClass()==Boolean.class){
                    map.put("boolean", value.toString());
                }else if(value.getClass()==byte.class
                        ||value.getClass()==Byte.class){
                    map.put("byte", value.toString());
                }else if(value.getClass()==char.class
                        ||value.getClass()==Character.class){
                    map.put("char", value.toString());
                }else if(value.getClass()==short.class
                        ||value.getClass()==Short.class){
                    map.put("short", value.toString());
                }else if(value.getClass()==int.class
                        ||value.getClass()==Integer.class){
                    map.put("int", value.toString());
                }else if(value.getClass()==long.class
                        ||value.getClass()==Long.class){
                    map.put("long", value.toString());
                }else if(value.getClass()==float.class
                        ||value.getClass()==Float.class){
                    map.put("float", value.toString());
                }else if(value.getClass()==double.class
                        ||value.getClass()==Double.class){
                    map.put("double", value.toString());
                }else{
                    map.put(value.getClass().getSimpleName(), value.toString());
                }
                
            }catch(Exception e){
                map=null;
                e.printStackTrace();
            }
        }
        
        return map;
    }

    
    /**
     * True only when the java.vm.version property exists and starts with "1"; a later major
     * version makes isSupportAOP false.
     */
    private static boolean isJavaVm() {
        String runtime = System.getProperty("java.vm.version");
        return runtime != null && runtime.startsWith("1");
    }
    /**
     * Runs the shell command getprop ro.product.cpu.abi and checks whether the first line of its
     * output contains "x86". Any failure, such as the command not running or producing no output,
     * returns false, so the device is then treated as non-x86.
     */
    private static boolean isX86Abi(){
        java.lang.Process cpuProcess = null;
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        try{
            cpuProcess = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
            inputStreamReader = new InputStreamReader(cpuProcess.getInputStream());
            bufferedReader = new BufferedReader(inputStreamReader);
            String readLine = bufferedReader.readLine().toString();
            return readLine != null && readLine.contains("x86");
        }catch(Exception e){
            return false;
        }finally {
            // The readers are closed and the child process is destroyed on every path, including
            // the early returns.
            if (null != bufferedReader) try {bufferedReader.close();} catch (Exception e) {}
            if (null != inputStreamReader) try {inputStreamReader.close();} catch (Exception e) {}
            if (null != cpuProcess) try {cpuProcess.destroy();} catch (Exception e) {}
        }
    }
    /**
     * Reads system properties through reflection on android.os.SystemProperties. It reports YunOS
     * when the VM name contains "lemur" in any case or when ro.yunos.version is non-blank.
     * Reflection failures leave both values null, which gives false.
     */
    private static boolean isYunOs() {
        String yunos_version = null;
        String vm_name = null;
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            yunos_version = (String) get.invoke(null, "ro.yunos.version");
            vm_name = (String) get.invoke(null, "java.vm.name");
        } catch (NoSuchMethodException e) {
        } catch (ClassNotFoundException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
        return (vm_name != null && vm_name.toLowerCase().contains("lemur")) || (yunos_version != null && yunos_version.trim().length() > 0);
    }
    
    public static boolean isSupportAOP(){
        return isJavaVm() && !isX86Abi() && !isYunOs();
    }
}
