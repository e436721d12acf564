package app.quiz.ui;

import android.view.View;

import com.revenuecat.purchases.Package;

import java.util.List;

/**
 * Слушатель, вызываемый при нажатии на кнопку покупки первого пакета
 */
public class BuyFirstPackageListener implements View.OnClickListener {
    // Всплывающее окно, список покупок
    public final CoinsDialog coinsDialog;
    public final List packages;

    /**
     * Конструктор обработчика покупки первого пакета
     *
     * @param coinsDialog всплывающее окно
     * @param packages    список покупок
     */
    public BuyFirstPackageListener(CoinsDialog coinsDialog, List packages) {
        this.coinsDialog = coinsDialog;
        this.packages = packages;
    }

    /**
     * Needs at least one package. If the list is empty, get(0) throws before dismiss. Otherwise
     * the dialog closes as soon as purchase2 returns.
     */
    @Override
    public void onClick(View view) {
        // Воспроизвести звук
        QuizUtils.playSound(1, coinsDialog.activity.getApplicationContext());
        // Попытаться купить монеты
        coinsDialog.coinState.purchase2((Package) packages.get(0));
        coinsDialog.dialog.dismiss();
    }
}
