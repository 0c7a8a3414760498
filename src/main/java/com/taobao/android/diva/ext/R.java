package com.taobao.android.diva.ext;

public final class R {
    public static final class attr{


        public static final int extendedViewFeature = 0x7f01016f;
        public static final int useLoading = 0x7f010170;
        public static final int minZoomScale = 0x7f010171;
        public static final int maxZoomScale = 0x7f010172;

        public static final int  glClearColor = 0x2001003b;
        public static final int  glEnableMoveGesture = 0x2001003c;
        public static final int  firstFrameIndex = 0x2001003d;
    }

    public static final class string{

        public static final int           app_name = 0x7f090061;

    }

    public static final class id{

        public static final int           gestureSupport = 0x7f10014b;
        public static final int           allowLoop = 0x7f10014a;
        public static final int           sensorSupport = 0x7f10014d;
        public static final int           zoomSupport = 0x7f10014e;
        public static final int           logoSupport = 0x7f10014c;
        public static final int           bottom = 0x7f100137;
        public static final int           chronometer = 0x7f100401;
        public static final int           icon = 0x7f10019c;
        public static final int           image = 0x7f100199;
        public static final int           none = 0x7f10011b;
        public static final int           title = 0x7f1000e9;
        public static final int           top = 0x7f10013d;
        public static final int           up = 0x7f100108;


    }

    public static final class styleable{
        public static final int[] DivaView = {
                0x7f01016f, 0x7f010170, 0x7f010171,
                0x7f010172
        };
        public static final int DivaView_extendedViewFeature = 0;
        public static final int DivaView_useLoading = 1;
        public static final int DivaView_minZoomScale =2;
        public static final int DivaView_maxZoomScale = 3;
        public static final int[] GLDivaView = {
                0x2001003b, 0x2001003c, 0x2001003d
        };
        public static final int GLDivaView_glClearColor = 0;
        public static final int GLDivaView_glEnableMoveGesture = 1;
        public static final int GLDivaView_firstFrameIndex = 2;


    }

}
