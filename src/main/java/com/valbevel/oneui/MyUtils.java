/*
 * File helpers for copying an app asset out to a path, for creating, copying, moving and deleting
 * files and directories, for writing a text file, and for building a small font XML descriptor.
 * Most methods report success as a boolean and swallow I/O exceptions, at most printing a stack
 * trace. The static delete methods rename each target to its path plus the current millisecond
 * time before deleting it, so a deletion only happens when that rename succeeds. move() relies on
 * copy() and getFile() when a plain rename fails.
 */
package com.valbevel.oneui;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class MyUtils{

 	  /**
 	   * Copies the named asset to destPath in 1024-byte chunks. The result is just whether
 	   * destPath exists afterwards, so a file already at destPath yields true even when the asset
 	   * could not be opened.
 	   */
 	  public boolean Asset2SD(Context ctx, String assetFileName, String destPath){
    AssetManager assetFiles=ctx .getAssets();
    InputStream in = null;
    OutputStream out = null;
    try{
      in=assetFiles.open(assetFileName);
    } catch (IOException e){
      e.printStackTrace();
    }
    
    if (in != null) {
    try{
      
      out=new FileOutputStream(destPath);
      byte[] buffer=new byte[1024];
      int read;
      while((read=in.read(buffer))!=-1){
        out.write(buffer, 0, read);
      }
      in.close();
      out.flush();
      out.close();
      
    } catch (FileNotFoundException e){
      e.printStackTrace();
    } catch (IOException e){
      e.printStackTrace();
    } finally {
      try{
        in.close();
        if (out != null) out.close();
      } catch (IOException e){
        e.printStackTrace();
      }
    }
    }
    
    File fileIsExist = new File(destPath);
    return fileIsExist.exists();
  }
  
  public boolean isFileExist(String filePath){
    
    File fileIsExist = new File(filePath);
    
    if (fileIsExist.exists())
      return true;
    return false;
  }
  
  public boolean createDirectory(String dirPath){
    
    boolean retValue = true;
    File dirFile = new File(dirPath);
    
    // Returns true whenever something already exists at dirPath, without checking that it is a
    // directory; otherwise returns the mkdirs() result.
    if (!dirFile.exists())
      retValue = dirFile.mkdirs();

    return retValue;
  }
    /**
   * 폴더를 삭제한다
   */
  public static boolean deleteDirectory(String path) {
    return deleteDirectoryImpl(path);
  }
  
  private static boolean deleteDirectoryImpl(String path) {
    //디렉터리 삭제
    boolean returnValue = false;
    File f = new File(path);
    if(f.exists()) {
      File[] files = f.listFiles();
      // listFiles() is null when the path exists but cannot be listed, for example a plain file;
      // that case returns true at once and leaves the path in place.
      if (files == null) {
        return true;
      }
      
      for( int nCnt=0; nCnt<files.length; nCnt++) {
        //DIR이면 하위를 다시 타도록 하고, 파일은 바로 삭제하도록 한다.
        if(files[nCnt].isDirectory()) {
          // Results from the nested calls are ignored; a child left behind only shows up as the
          // final delete of this directory failing.
          deleteDirectoryImpl( files[nCnt].getAbsolutePath() );
        }else {
          File del = new File( files[nCnt].getAbsolutePath() + System.currentTimeMillis() );
          files[nCnt].renameTo(del);
          del.delete();
        }
      }
    }
    File del = new File( f.getAbsolutePath() + System.currentTimeMillis() );
    f.renameTo(del);
    // Only this final delete decides the result; a path that does not exist fails the rename, so
    // del does not exist and false is returned.
    returnValue = del.delete();
    return returnValue;
  }

  /**
   * 파일을 삭제한다
   */
  public static boolean deleteFile(String filepath) {
    boolean retstatus = false;
    if (filepath != null && filepath.length() > 0) {
      File f = new File(filepath);
      if (f.exists()) {
        File del = new File( f.getAbsolutePath() + System.currentTimeMillis() );
        f.renameTo(del);
        retstatus = del.delete();
      }
    }
    return retstatus;
  }
    public boolean copy(String fileFrom, String fileTo) {
        
        File sourceFile = new File(fileFrom); 

        // Fails without opening anything when the source is missing or is a directory; otherwise
        // the destination is created or overwritten.
        if (!sourceFile.isFile()) {
            return false; 
        }

        FileInputStream fm = null;
        FileOutputStream to = null;
        
        try{
            fm = new FileInputStream(sourceFile);
            to = new FileOutputStream(new File(fileTo));
                            
            FileChannel fcin = fm.getChannel();
            FileChannel fcout = to.getChannel();
                            
            long size = fcin.size();
            fcin.transferTo(0, size, fcout);
        } catch(Exception e){
            return false;                
        } finally {
            closeSilently(fm);                 
            closeSilently(to);
        } 
        return true;
    }
    private void closeSilently(Closeable c){ 
        if(c == null) return; 
        try { 
            c.close(); 
        } catch(IOException t){ } 
    }
    
    
    public void writeTextFile(String fileName,String textStrings){//텍스트 파일로 쓰기
        try {
            // FileWriter opens without append, so any existing file is replaced; all exceptions
            // are dropped silently.
            FileWriter writefiles = new FileWriter( fileName );
            writefiles.append(textStrings);//모든문자열을 삽입
            writefiles.flush();
            writefiles.close();
            } catch (Exception e) {
        }        
    }
    
    
    public String getXML(String fontname, String filename) {
    
        String[] xml = new String[13];
        xml[0]= "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
        xml[1]= "<font displayname=\"Sample KR\">";
        xml[2]= "\t<sans>";
        xml[3]= "\t\t<file>";
        xml[4]= "\t\t\t<filename>sample.ttf</filename>";
        xml[5]= "\t\t\t<droidname>DroidSans.ttf</droidname>";
        xml[6]= "\t\t</file>";
        xml[7]= "\t\t<file>";
        xml[8]= "\t\t\t<filename>sample.ttf</filename>";
        xml[9]= "\t\t\t<droidname>DroidSans-Bold.ttf</droidname>";
        xml[10]= "\t\t</file>";
        xml[11]= "\t</sans>";
        xml[12]= "</font>";
    
        String nl = "\n";

        StringBuilder t = new StringBuilder();
    
    for (int i = 0; i < xml.length; i++) {
        if (i > 0) {
            t.append(nl);
        }
        t.append(xml[i]);
    }
    
    // Lines join with \n and no trailing newline. The replace is case-sensitive, so "Sample"
    // touches only the display name and "sample.ttf" only the two filename elements: fontname
    // Nanum and filename nanum.ttf give displayname Nanum KR.
    return t.toString().replace("Sample",fontname).replace("sample.ttf",filename);
    } 
    
    
    
    
    public File getFile(String filePath) {
    
        File file = new File(filePath);
        
        return file;
    
    }
    /**
     * 파일 이동 함수
     * @param srFile 원본 파일
     * @param dtFile 이동할 파일
     */
    public boolean move(String srFile, String dtFile) {
       File f1 = new File(srFile);
       File f2 = new File(dtFile);
       
       // When the rename fails, the file is copied and the source deleted. The result is then that
       // delete, so a failed delete returns false with both files present.
       if(!f1.renameTo(f2)) {
         System.out.println("Can't Rename!");
        
         //Rename이 안되면 직접 카피해서 옮겨준다.
         if(copy(srFile, dtFile)) {
             return getFile(srFile).delete();    
         }
         return false;
       }
       return true;
    }

    
    
    
    
    
}
