package com.EvtaVio.Gomat;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * The package prefix keeps this permission name distinct from other apps' permissions.
         */
        public static final String C2D_MESSAGE="com.EvtaVio.Gomat.permission.C2D_MESSAGE";
    }
}
