// Stand-in for the vendor SDK's com.Player.Core.UserImg.UserImgEntity.UserImgCompareInfo: a face-library structure the code only passes along
package com.Player.Core.UserImg.UserImgEntity;

public class UserImgCompareInfo {
}
