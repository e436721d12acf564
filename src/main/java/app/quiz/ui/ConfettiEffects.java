package app.quiz.ui;

import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

// Create some confetti effects to run on confetti view. Default compatible with portrait screen. Horizontal screen might need different effects
public class ConfettiEffects {

    public Random random;
    public KonfettiView konfettiView;

    /**
     * Every effect is built once here and reused on each launch.
     */
    public Party startBurst, rightBurst, leftCorner, rightCorner, centerSpin, upBurst, downBurst, sideRight, sideLeft;
    /**
     * emitterSlow is shared by seven effects and emitterFast only by the two corner effects.
     * Changing one emitter affects all its users.
     */
    public EmitterConfig emitterSlow;
    public EmitterConfig emitterFast;

    public ConfettiEffects(KonfettiView konfettiView) {
        this.konfettiView = konfettiView;

        // Both emitters use the same 250 ms duration. They differ only in the rate: 700 per
        // second for the slow one and 400 for the fast one.
        emitterSlow = new EmitterConfig(new Emitter(250, TimeUnit.MILLISECONDS));
        emitterSlow.perSecond(700);
        emitterFast = new EmitterConfig(new Emitter(250, TimeUnit.MILLISECONDS));
        emitterFast.perSecond(400);

        // All factories use the same five colours and two shapes. They differ in the angle,
        // spread, speed and position values.
        PartyFactory startFactory = new PartyFactory(emitterSlow);
        startFactory.angle(-65);
        startFactory.spread(40);
        startFactory.shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)); //let the particle be a rectangle or a circle by chance
        startFactory.colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def, 0x339966));
        startFactory.setSpeedBetween(5f, 65f);
        startFactory.timeToLive(130L);
        startFactory.position(new Position.Relative(0.00, 0.80));
        startBurst = startFactory.build();

        // This mirrors startBurst. The angles -65 and 245 sum to 180, and the first position
        // value goes from 0.0 to 1.0.
        PartyFactory rightFactory = new PartyFactory(emitterSlow);
        rightFactory.angle(245);
        rightFactory.spread(40);
        rightFactory.shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)); //let the particle be a rectangle or a circle by chance
        rightFactory.colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def, 0x339966));
        rightFactory.setSpeedBetween(5f, 65f);
        rightFactory.timeToLive(130L);
        rightFactory.position(new Position.Relative(1.0, 0.80));
        rightBurst = rightFactory.build();

        PartyFactory leftCornerFactory = new PartyFactory(emitterFast);
        leftCornerFactory.angle(65);
        leftCornerFactory.spread(45);
        leftCornerFactory.shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)); //let the particle be a rectangle or a circle by chance
        leftCornerFactory.colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def, 0x339966));
        leftCornerFactory.setSpeedBetween(3f, 55f);
        leftCornerFactory.timeToLive(130L);
        leftCornerFactory.position(new Position.Relative(0.1, 0.00));
        leftCorner = leftCornerFactory.build();

        // This mirrors leftCorner. The angles 65 and 115 sum to 180, and the first position
        // value goes from 0.1 to 0.9.
        PartyFactory rightCornerFactory = new PartyFactory(emitterFast);
        rightCornerFactory.angle(115);
        rightCornerFactory.spread(45);
        rightCornerFactory.shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)); //let the particle be a rectangle or a circle by chance
        rightCornerFactory.colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def, 0x339966));
        rightCornerFactory.setSpeedBetween(3f, 55f);
        rightCornerFactory.timeToLive(130L);
        rightCornerFactory.position(new Position.Relative(0.9, 0.00));
        rightCorner = rightCornerFactory.build();

        // This is the only factory without an angle call. Its speed range starts at 0f instead of 3f or
        // 5f.
        PartyFactory centerSpinFactory = new PartyFactory(emitterSlow);
        centerSpinFactory.spread(360);
        centerSpinFactory.shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)); //let the particle be a rectangle or a circle by chance
        centerSpinFactory.colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def, 0x339966));
        centerSpinFactory.setSpeedBetween(0f, 30f);
        centerSpinFactory.timeToLive(130L);
        centerSpinFactory.position(new Position.Relative(0.5, 0.3));
        centerSpin = centerSpinFactory.build();

        PartyFactory upFactory = new PartyFactory(emitterSlow);
        upFactory.angle(90);
        upFactory.spread(100);
        upFactory.shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)); //let the particle be a rectangle or a circle by chance
        upFactory.colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def, 0x339966));
        upFactory.setSpeedBetween(3f, 55f);
        upFactory.timeToLive(130L);
        upFactory.position(new Position.Relative(0.5, 0.00));
        upBurst = upFactory.build();

        // This mirrors upBurst. The angles are 90 and 270, and the second position value goes
        // from 0.0 to 1.0.
        PartyFactory downFactory = new PartyFactory(emitterSlow);
        downFactory.angle(270);
        downFactory.spread(100);
        downFactory.shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)); //let the particle be a rectangle or a circle by chance
        downFactory.colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def, 0x339966));
        downFactory.setSpeedBetween(3f, 55f);
        downFactory.timeToLive(130L);
        downFactory.position(new Position.Relative(0.5, 1.00));
        downBurst = downFactory.build();

        PartyFactory sideRightFactory = new PartyFactory(emitterSlow);
        sideRightFactory.angle(0);
        sideRightFactory.spread(360);
        sideRightFactory.shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)); //let the particle be a rectangle or a circle by chance
        sideRightFactory.colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def, 0x339966));
        sideRightFactory.setSpeedBetween(3f, 55f);
        sideRightFactory.timeToLive(130L);
        sideRightFactory.position(new Position.Relative(0.0, 0.5));
        sideRight = sideRightFactory.build();

        // This mirrors sideRight. The angles are 0 and 180, and the first position value goes
        // from 0.0 to 1.0.
        PartyFactory sideLeftFactory = new PartyFactory(emitterSlow);
        sideLeftFactory.angle(180);
        sideLeftFactory.spread(360);
        sideLeftFactory.shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)); //let the particle be a rectangle or a circle by chance
        sideLeftFactory.colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def, 0x339966));
        sideLeftFactory.setSpeedBetween(3f, 55f);
        sideLeftFactory.timeToLive(130L);
        sideLeftFactory.position(new Position.Relative(1.0, 0.5));
        sideLeft = sideLeftFactory.build();

        random = new Random();
    }

    public void launchBurst(int multiplier)
    {
        // A multiplier of 2 launches two effects and 3 launches seven. Any other value launches
        // nothing.
        if(multiplier == 2)
            konfettiView.start(startBurst, rightBurst);
        else if (multiplier == 3)
            konfettiView.start(startBurst, rightBurst, centerSpin, upBurst, downBurst, sideRight, sideLeft);
    }
}
