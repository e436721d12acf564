package app.quiz.ui;

import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

// Create some confetti effects to run on confetti view. Default compatible with portrait screen. Horizontal screen might need different effects
public class ConfettiEffects {

    public Random random;
    public KonfettiView konfettiView;

    /**
     * Every effect is built once here and reused on each launch.
     */
    public xd.b_2 startBurst, rightBurst, leftCorner, rightCorner, centerSpin, upBurst, downBurst, sideRight, sideLeft;
    /**
     * emitterSlow is shared by seven effects and emitterFast only by the two corner effects.
     * Changing one emitter affects all its users.
     */
    public yd.d_2 emitterSlow;
    public yd.d_2 emitterFast;

    public ConfettiEffects(KonfettiView konfettiView) {
        this.konfettiView = konfettiView;

        // Both emitters use the same 250 ms duration. They differ only in b: 1/700 for the slow
        // one and 1/400 for the fast one.
        emitterSlow = new yd.d_2(new yd.c_2(250, TimeUnit.MILLISECONDS));
        emitterSlow.b = 1f/700;
        emitterFast = new yd.d_2(new yd.c_2(250, TimeUnit.MILLISECONDS));
        emitterFast.b = 1f/400;

        // All factories use the same five colours and two shapes. They differ in the e, m, k and
        // position values.
        k.v_2 startFactory = new k.v_2(emitterSlow);
        startFactory.e(-65);
        startFactory.m(40);
        startFactory.l(Arrays.asList(zd.a_2.d_2.a, zd.a_2.a_3.a)); //let the particle be a rectangle or a circle by chance
        startFactory.f(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def, 0x339966));
        startFactory.k(5f, 65f);
        startFactory.n(130L);
        startFactory.j(new xd.e_2.b_2(0.00, 0.80));
        startBurst = (xd.b_2) startFactory.c;

        // This mirrors startBurst. The e values -65 and 245 sum to 180, and the first position
        // value goes from 0.0 to 1.0.
        k.v_2 rightFactory = new k.v_2(emitterSlow);
        rightFactory.e(245);
        rightFactory.m(40);
        rightFactory.l(Arrays.asList(zd.a_2.d_2.a, zd.a_2.a_3.a)); //let the particle be a rectangle or a circle by chance
        rightFactory.f(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def, 0x339966));
        rightFactory.k(5f, 65f);
        rightFactory.n(130L);
        rightFactory.j(new xd.e_2.b_2(1.0, 0.80));
        rightBurst = (xd.b_2) rightFactory.c;

        k.v_2 leftCornerFactory = new k.v_2(emitterFast);
        leftCornerFactory.e(65);
        leftCornerFactory.m(45);
        leftCornerFactory.l(Arrays.asList(zd.a_2.d_2.a, zd.a_2.a_3.a)); //let the particle be a rectangle or a circle by chance
        leftCornerFactory.f(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def, 0x339966));
        leftCornerFactory.k(3f, 55f);
        leftCornerFactory.n(130L);
        leftCornerFactory.j(new xd.e_2.b_2(0.1, 0.00));
        leftCorner = (xd.b_2) leftCornerFactory.c;

        // This mirrors leftCorner. The e values 65 and 115 sum to 180, and the first position
        // value goes from 0.1 to 0.9.
        k.v_2 rightCornerFactory = new k.v_2(emitterFast);
        rightCornerFactory.e(115);
        rightCornerFactory.m(45);
        rightCornerFactory.l(Arrays.asList(zd.a_2.d_2.a, zd.a_2.a_3.a)); //let the particle be a rectangle or a circle by chance
        rightCornerFactory.f(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def, 0x339966));
        rightCornerFactory.k(3f, 55f);
        rightCornerFactory.n(130L);
        rightCornerFactory.j(new xd.e_2.b_2(0.9, 0.00));
        rightCorner = (xd.b_2) rightCornerFactory.c;

        // This is the only factory without an e call. Its k range starts at 0f instead of 3f or
        // 5f.
        k.v_2 centerSpinFactory = new k.v_2(emitterSlow);
        centerSpinFactory.m(360);
        centerSpinFactory.l(Arrays.asList(zd.a_2.d_2.a, zd.a_2.a_3.a)); //let the particle be a rectangle or a circle by chance
        centerSpinFactory.f(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def, 0x339966));
        centerSpinFactory.k(0f, 30f);
        centerSpinFactory.n(130L);
        centerSpinFactory.j(new xd.e_2.b_2(0.5, 0.3));
        centerSpin = (xd.b_2) centerSpinFactory.c;

        k.v_2 upFactory = new k.v_2(emitterSlow);
        upFactory.e(90);
        upFactory.m(100);
        upFactory.l(Arrays.asList(zd.a_2.d_2.a, zd.a_2.a_3.a)); //let the particle be a rectangle or a circle by chance
        upFactory.f(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def, 0x339966));
        upFactory.k(3f, 55f);
        upFactory.n(130L);
        upFactory.j(new xd.e_2.b_2(0.5, 0.00));
        upBurst = (xd.b_2) upFactory.c;

        // This mirrors upBurst. The e values are 90 and 270, and the second position value goes
        // from 0.0 to 1.0.
        k.v_2 downFactory = new k.v_2(emitterSlow);
        downFactory.e(270);
        downFactory.m(100);
        downFactory.l(Arrays.asList(zd.a_2.d_2.a, zd.a_2.a_3.a)); //let the particle be a rectangle or a circle by chance
        downFactory.f(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def, 0x339966));
        downFactory.k(3f, 55f);
        downFactory.n(130L);
        downFactory.j(new xd.e_2.b_2(0.5, 1.00));
        downBurst = (xd.b_2) downFactory.c;

        k.v_2 sideRightFactory = new k.v_2(emitterSlow);
        sideRightFactory.e(0);
        sideRightFactory.m(360);
        sideRightFactory.l(Arrays.asList(zd.a_2.d_2.a, zd.a_2.a_3.a)); //let the particle be a rectangle or a circle by chance
        sideRightFactory.f(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def, 0x339966));
        sideRightFactory.k(3f, 55f);
        sideRightFactory.n(130L);
        sideRightFactory.j(new xd.e_2.b_2(0.0, 0.5));
        sideRight = (xd.b_2) sideRightFactory.c;

        // This mirrors sideRight. The e values are 0 and 180, and the first position value goes
        // from 0.0 to 1.0.
        k.v_2 sideLeftFactory = new k.v_2(emitterSlow);
        sideLeftFactory.e(180);
        sideLeftFactory.m(360);
        sideLeftFactory.l(Arrays.asList(zd.a_2.d_2.a, zd.a_2.a_3.a)); //let the particle be a rectangle or a circle by chance
        sideLeftFactory.f(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def, 0x339966));
        sideLeftFactory.k(3f, 55f);
        sideLeftFactory.n(130L);
        sideLeftFactory.j(new xd.e_2.b_2(1.0, 0.5));
        sideLeft = (xd.b_2) sideLeftFactory.c;

        random = new Random();
    }

    public void launchBurst(int multiplier)
    {
        // A multiplier of 2 launches two effects and 3 launches seven. Any other value launches
        // nothing.
        if(multiplier == 2)
            konfettiView.b(startBurst, rightBurst);
        else if (multiplier == 3)
            konfettiView.b(startBurst, rightBurst, centerSpin, upBurst, downBurst, sideRight, sideLeft);
    }
}
