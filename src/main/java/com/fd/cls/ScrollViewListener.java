/*
 * Callback that receives a scroll view's new and previous scroll offsets.
 */
package com.fd.cls;

/**
* 自定义滚动条监听
*/
public interface ScrollViewListener  
{     
    void onScrollChanged(ScrollViewExp scrollView, 
            int x, int y, int oldx, int oldy);  

}
