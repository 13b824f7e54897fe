package com.renvenix.golo.partner;

public final class R {

    private R(){}

    public static final class string {
        public static final int fault_state_3=0x7f10015c;
        public static final int fault_state_7=0x7f10015d;
        public static final int fault_state_a=0x7f10015e;

        public static final int ReferManual=0x7f100007;

        private string(){}
    }
}
